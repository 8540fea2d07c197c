// Stand-in for BidMachine: a mediation network's adapter.
package io.bidmachine;

public abstract class NetworkAdapter {
}

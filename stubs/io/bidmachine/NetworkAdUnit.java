// Stand-in for BidMachine: one ad unit of a mediated network.
package io.bidmachine;

public class NetworkAdUnit {
}

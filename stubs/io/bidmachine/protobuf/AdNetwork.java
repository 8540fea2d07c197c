// Stand-in for BidMachine: its protocol's message for one mediation network.
package io.bidmachine.protobuf;

public final class AdNetwork {
}

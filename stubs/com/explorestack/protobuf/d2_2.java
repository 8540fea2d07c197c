// Stand-in for a shrunk interface of the protobuf runtime bundled in the BidMachine SDK (com.explorestack.protobuf.d2_2).
package com.explorestack.protobuf;

public interface d2_2 {
}

// Stand-in for BidMachine's AdCOM protocol messages: the kind of network a device is on.
package com.explorestack.protobuf.adcom;

/**
 * No constants here; a protobuf enum always defines a zero value.
 */
public enum ConnectionType {
}

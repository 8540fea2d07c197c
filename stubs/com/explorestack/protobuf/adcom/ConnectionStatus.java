// Stand-in for BidMachine's AdCOM protocol messages: whether a VPN or proxy is on.
package com.explorestack.protobuf.adcom;

public enum ConnectionStatus {
    CONNECTION_STATUS_UNDEFINED,
    CONNECTION_STATUS_ENABLED,
    CONNECTION_STATUS_DISABLED
}

// Stand-in for BidMachine: the kinds of event that the SDK tracks.
package io.bidmachine;

public enum TrackEventType {
    HeaderBiddingNetworkInitialize,
    Error;

    public int getActionValue() {
        return ordinal();
    }
}

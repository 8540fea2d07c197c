// Stand-in for BidMachine: marks a network adapter that takes part in header bidding.
package io.bidmachine;

public interface HeaderBiddingAdapter {
}

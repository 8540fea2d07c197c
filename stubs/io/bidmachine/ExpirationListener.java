// Stand-in for BidMachine: told when a header-bidding token's lifetime ends.
package io.bidmachine;

public interface ExpirationListener {
    void onExpired(Object object);
}

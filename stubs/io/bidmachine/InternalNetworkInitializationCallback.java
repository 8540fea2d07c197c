// Stand-in for BidMachine: hears whether a network adapter's set-up succeeded.
package io.bidmachine;

public interface InternalNetworkInitializationCallback {
    void onSuccess(NetworkAdapter networkAdapter);

    void onFail(NetworkAdapter networkAdapter, String errorMessage);
}

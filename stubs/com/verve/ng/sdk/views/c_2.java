// Stand-in for Verve HyBid (shrunk): told when an ad view is closed.
package com.verve.ng.sdk.views;

public interface c_2 {
    void onClose();
}

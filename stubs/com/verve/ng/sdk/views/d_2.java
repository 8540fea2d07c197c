// Stand-in for Verve HyBid (shrunk): told when an ad view is skipped.
package com.verve.ng.sdk.views;

public interface d_2 {
    void onSkip();
}

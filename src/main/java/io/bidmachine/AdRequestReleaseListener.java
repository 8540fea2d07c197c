/*
 * Request listener that ignores success and failure and passes an expired request to
 * BidMachineFetcher.release.
 */
package io.bidmachine;

import errors.AdError;

import model.AuctionResult;

public final class AdRequestReleaseListener implements AdRequest.AdRequestListener {

    @Override
    public void onRequestSuccess(AdRequest request, AuctionResult auctionResult) {
        // do nothing
    }

    @Override
    public void onRequestFailed(AdRequest request, AdError bmError) {
        // do nothing
    }

    @Override
    public void onRequestExpired(AdRequest request) {
        BidMachineFetcher.release(request);
    }

}

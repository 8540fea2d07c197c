// Stand-in for BidMachine: an ad request and what it tells its listeners.
package io.bidmachine;

import errors.AdError;

import model.AuctionResult;

public abstract class AdRequest {

    public static String responseLogMessage(AdResponse response) {
        return String.format("response - %s", response);
    }

    public interface AdRequestListener {
        void onRequestSuccess(AdRequest request, AuctionResult auctionResult);

        void onRequestFailed(AdRequest request, AdError error);

        void onRequestExpired(AdRequest request);
    }
}

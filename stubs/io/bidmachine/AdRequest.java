// Stand-in for BidMachine: an ad request and what it tells its listeners.
package io.bidmachine;

import android.content.Context;

import com.explorestack.protobuf.Message;

import errors.AdError;

import io.bidmachine.protobuf.AdNetwork;

import java.util.ArrayList;
import java.util.List;

import model.AuctionResult;

public abstract class AdRequest {
    /** The placement builders that the given networks add; no network SDK is here to add one. */
    public List<Message.Builder> collectPlacementFormats(Context context, List<AdNetwork> adNetworks, Object extras) {
        return new ArrayList<>();
    }

    /** Builds the request for a placement. */
    public static class AdRequestBuilderImpl {
        public AdRequestBuilderImpl(AdPlacementConfig placementConfig) {
        }

        public AdRequest build() {
            return new AdRequest() {
            };
        }
    }

    public static String responseLogMessage(AdResponse response) {
        return String.format("response - %s", response);
    }

    public interface AdRequestListener {
        void onRequestSuccess(AdRequest request, AuctionResult auctionResult);

        void onRequestFailed(AdRequest request, AdError error);

        void onRequestExpired(AdRequest request);
    }
}

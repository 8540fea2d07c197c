// Stand-in for a Mintegral bid: once the SDK is initialised, a unit with ids gets the price set in the system property mintegral.bid.price and a token for that unit; without a price there is no bid.
package com.mbridge.msdk.mbbid.out;

import android.os.Handler;
import android.os.Looper;

import com.mbridge.msdk.MBridgeSDK;

public class BidManager {
    private static int bids;
    private final String placementId;
    private final String unitId;
    private BidListennning listener;

    public BidManager(String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public BidManager(BannerBidRequestParams params) {
        this(params.placementId, params.unitId);
    }

    public void setBidListener(BidListennning listener) {
        this.listener = listener;
    }

    /**
     * Bids by the mintegral.bid.price property, where the Mintegral SDK asks its server.
     */
    public void bid() {
        new Handler(Looper.getMainLooper()).post(() -> {
            String price = System.getProperty("mintegral.bid.price");
            if (!MBridgeSDK.isInitialized()) {
                listener.onFailed("sdk not initialized");
            } else if (unitId == null || unitId.isEmpty()) {
                listener.onFailed("unit id is empty");
            } else if (price == null) {
                listener.onFailed("no bid");
            } else {
                listener.onSuccessed(new BidResponsed(price, placementId + "_" + unitId + "#" + (++bids)));
            }
        });
    }
}

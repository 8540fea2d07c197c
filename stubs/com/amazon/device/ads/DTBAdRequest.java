// Stand-in for Amazon APS: a bid request for the slots given; it answers on the main thread.
package com.amazon.device.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class DTBAdRequest {
    /** Setting: the price level that won bids are encoded with; set by a test or run. */
    public static int priceLevel = 1;

    private DTBAdSize[] sizes = new DTBAdSize[0];

    public DTBAdRequest(Context context, DTBAdNetworkInfo networkInfo) {
    }

    public void setSizes(DTBAdSize... sizes) { this.sizes = sizes; }

    /** Fails when the SDK has no app key or the request no slot; else the first slot wins at priceLevel. */
    public void loadAd(DTBAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!AdRegistration.isInitialized()) {
                callback.onFailure(new AdError(AdError.ErrorCode.INTERNAL_ERROR, "The SDK is not initialized"));
                return;
            }
            if (sizes.length == 0 || sizes[0].getSlotUUID() == null || sizes[0].getSlotUUID().isEmpty()) {
                callback.onFailure(new AdError(AdError.ErrorCode.NO_FILL, "No slot to bid for"));
                return;
            }
            DTBAdSize size = sizes[0];
            // Unlike APS, nothing goes over the network: a 320x50 slot at level 1 wins as
            // "320x50p1".
            callback.onSuccess(new DTBAdResponse(size, size.getWidth() + "x" + size.getHeight() + "p" + priceLevel));
        });
    }
}

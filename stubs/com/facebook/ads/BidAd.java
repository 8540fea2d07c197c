// Stand-in for Meta Audience Network: what its ads share (placement, bid payload, the answer to a load).
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class BidAd implements Ad {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String placementId;
    boolean loaded;
    boolean destroyed;

    BidAd(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() { return placementId; }

    @Override
    public void destroy() { destroyed = true; loaded = false; }

    /** Answers on the main thread: loaded, or no fill when there is no placement or bid payload. */
    void answer(AdListener listener, String bid) {
        MAIN.post(() -> {
            if (destroyed || listener == null) {
                return;
            }
            if (placementId == null || placementId.isEmpty() || bid == null || bid.isEmpty()) {
                listener.onError(this, AdError.NO_FILL);
                return;
            }
            loaded = true;
            listener.onAdLoaded(this);
        });
    }
}

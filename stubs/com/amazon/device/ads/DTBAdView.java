// Stand-in for Amazon APS: a banner view rendered from a won bid's bundle.
package com.amazon.device.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class DTBAdView extends FrameLayout {
    private final DTBAdBannerListener listener;
    private boolean destroyed;

    public DTBAdView(Context context, DTBAdBannerListener listener) {
        super(context);
        this.listener = listener;
    }

    /** Loaded (and its impression fired) when the bundle holds a won slot, else failed. */
    public void fetchAd(Bundle bundle) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            if (bundle == null || bundle.getString("amazon_slot_uuid", "").isEmpty()) {
                listener.onAdFailed(this);
                return;
            }
            listener.onAdLoaded(this);
            listener.onImpressionFired(this);
        });
    }

    public void destroy() { destroyed = true; }
}

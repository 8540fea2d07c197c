// Stand-in for Amazon APS: an interstitial rendered from a won bid's bundle; showing it opens, fires the impression and closes.
package com.amazon.device.ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class DTBAdInterstitial {
    private final DTBAdInterstitialListener listener;
    private boolean loaded;

    public DTBAdInterstitial(Activity activity, DTBAdInterstitialListener listener) {
        this.listener = listener;
    }

    public void fetchAd(Bundle bundle) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = bundle != null && !bundle.getString("amazon_slot_uuid", "").isEmpty();
            if (loaded) {
                listener.onAdLoaded(null);
            } else {
                listener.onAdFailed(null);
            }
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        // Unlike APS, all three events fire at once, inside show().
        loaded = false;
        listener.onAdOpen(null);
        listener.onImpressionFired(null);
        listener.onAdClosed(null);
    }
}

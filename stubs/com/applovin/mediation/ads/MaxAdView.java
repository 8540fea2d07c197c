// Stand-in for AppLovin MAX: a banner view; a load answers through its listener and pays the impression.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

/**
 * setExtraParameter, setLocalExtraParameter and stopAutoRefresh do nothing here, unlike MAX;
 * loadAd answers once on the main thread, paying revenue right after onAdLoaded.
 */
public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) { this.listener = listener; }
    public void setRevenueListener(MaxAdRevenueListener revenueListener) { this.revenueListener = revenueListener; }
    public void setExtraParameter(String key, String value) {}
    public void setLocalExtraParameter(String key, Object value) {}
    public void stopAutoRefresh() {}

    public void loadAd() {
        MaxFullscreenAd.MAIN.post(() -> {
            if (listener == null) {
                return;
            }
            MaxError error = MaxFullscreenAd.loadError(adUnitId);
            if (error != null) {
                listener.onAdLoadFailed(adUnitId, error);
                return;
            }
            MaxAd ad = MaxFullscreenAd.newAd(adUnitId);
            listener.onAdLoaded(ad);
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(ad);
            }
        });
    }
}

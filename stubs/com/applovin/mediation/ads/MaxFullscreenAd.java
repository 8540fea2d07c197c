// Stand-in for AppLovin MAX: what its interstitial and rewarded ads share (load, show, listeners, parameters).
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

/**
 * Loads and shows are simulated: loadAd answers on the main thread, failing with -1 until
 * AppLovinSdk is initialised or 204 for an empty unit id; present fires displayed, revenue paid,
 * beforeHide and hidden in one call, where MAX spreads them over the ad's display; extra
 * parameters are ignored.
 */
public abstract class MaxFullscreenAd {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    final String adUnitId;
    MaxAdListener listener;
    MaxAdRevenueListener revenueListener;
    private MaxAd loadedAd;

    MaxFullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) { this.revenueListener = revenueListener; }
    public void setExtraParameter(String key, String value) {}
    public void setLocalExtraParameter(String key, Object value) {}

    /** Answers on the main thread: loaded, or failed when there is no unit id or the SDK is not initialised. */
    public void loadAd() {
        MAIN.post(() -> {
            MaxError error = loadError(adUnitId);
            loadedAd = error == null ? newAd(adUnitId) : null;
            if (listener == null) {
                return;
            }
            if (error != null) {
                listener.onAdLoadFailed(adUnitId, error);
            } else {
                listener.onAdLoaded(loadedAd);
            }
        });
    }

    /** Displayed, revenue paid, then beforeHide (the reward), then hidden; a loaded ad shows once. */
    void present(Activity activity, java.util.function.Consumer<MaxAd> beforeHide) {
        MaxAd ad = loadedAd;
        loadedAd = null;
        if (ad == null || activity == null) {
            if (listener != null) {
                listener.onAdDisplayFailed(ad != null ? ad : newAd(adUnitId), error(-24, ad == null ? "Ad not ready" : "No activity"));
            }
            return;
        }
        if (listener != null) {
            listener.onAdDisplayed(ad);
        }
        if (revenueListener != null) {
            revenueListener.onAdRevenuePaid(ad);
        }
        if (beforeHide != null) {
            beforeHide.accept(ad);
        }
        if (listener != null) {
            listener.onAdHidden(ad);
        }
    }

    static MaxError loadError(String adUnitId) {
        if (!AppLovinSdk.getInstance(null).isInitialized()) {
            return error(-1, "The SDK is not initialized");
        }
        if (adUnitId == null || adUnitId.isEmpty()) {
            return error(204, "No fill");
        }
        return null;
    }

    static MaxError error(int code, String message) {
        return new MaxError() {
            @Override public int getCode() { return code; }
            @Override public String getMessage() { return message; }
        };
    }

    static MaxAd newAd(String adUnitId) {
        double revenue = AppLovinSdk.impressionRevenue;
        return new MaxAd() {
            @Override public String getAdUnitId() { return adUnitId; }
            @Override public String getNetworkName() { return "AppLovin"; }
            @Override public String getNetworkPlacement() { return adUnitId; }
            @Override public String getPlacement() { return null; }
            @Override public double getRevenue() { return revenue; }
        };
    }
}

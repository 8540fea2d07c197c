/*
 * Loads and shows one AdMob app-open ad per adapter instance and reports its lifecycle to the
 * AdAdapter base class. preload reuses a cached ad while it is under four hours old. Otherwise it
 * starts an asynchronous load whose callback stores the ad, stamps the load time and attaches a
 * revenue listener. show goes ahead only when no app-open ad is on screen in any instance and a
 * fresh ad is cached. The full-screen callbacks then drop the ad and set or clear the shared
 * showing flag.
 */
package com.facebook.appevents.a.adapter.admob;

import androidx.annotation.NonNull;
import androidx.fragment.app.s0_2;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.LogHelper;
import com.facebook.appevents.a.adapter.AdAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.core2.BaseApplication;

import java.util.Date;

import logging.Logger2;

public class AdAdapterAppOpenAdmob extends AdAdapter implements OnPaidEventListener {

    public static BaseApplication myApplication;

    /**
     * Copied from adId at the start of each preload and used as the unit id for the load.
     */
    private String AD_UNIT_ID = "";

    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;

    /**
     * Set when an ad arrives and compared against s0_2.i() to judge freshness.
     */
    private long loadTime = 0;
    /**
     * Static, so it is shared by all instances: while one app-open ad is on screen, show on any
     * instance reports closed at once.
     */
    private static boolean isShowingAd = false;

    /**
     * These static accessors let the anonymous callbacks below read and write this instance's
     * fields.
     */
    public static AppOpenAd getAppOpenAd(AdAdapterAppOpenAdmob adapterAppOpenAdmob) {
        return adapterAppOpenAdmob.appOpenAd;
    }

    public static void setAppOpenAd(AdAdapterAppOpenAdmob adapterAppOpenAdmob, AppOpenAd appOpenAd) {
        adapterAppOpenAdmob.appOpenAd = appOpenAd;
    }

    public static void setLoadTime(AdAdapterAppOpenAdmob adapterAppOpenAdmob, long loadTime) {
        adapterAppOpenAdmob.loadTime = loadTime;
    }

    public static void setShowingAd(boolean isShowingAd) {
        AdAdapterAppOpenAdmob.isShowingAd = isShowingAd;
    }

    public AdAdapterAppOpenAdmob() {}

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * True when s0_2.i() minus loadTime is below numHours times 3,600,000. For 4 hours the limit
     * is 14,400,000, so a difference of 14,400,000 or more counts as stale.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = s0_2.i() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    public boolean isAdAvailable() {
        // Needs both a cached ad and a load time within four hours; a stale ad stays in the field
        // until the next load replaces it.
        return this.appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    @Override
    public void preload() {
        this.AD_UNIT_ID = this.adId;
        // A fresh cached ad is reported as loaded at once, without a new request.
        if (isAdAvailable()) {
            this.onSdkAdLoaded();
            LogHelper.appendPairAndLog(new StringBuilder("AdMob Interstitial Open : "), adId, " : loaded.");
            return;
        }
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                // The load time comes from Date().getTime() when the callback runs, so freshness
                // counts from arrival, not from the request.
                AdAdapterAppOpenAdmob.setAppOpenAd(AdAdapterAppOpenAdmob.this, ad);
                AdAdapterAppOpenAdmob.setLoadTime(AdAdapterAppOpenAdmob.this, (new Date()).getTime());
                // The listener is attached to this ad object itself, so it reports that ad's own
                // unit id and response info.
                ad.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(@NonNull AdValue adValue) {
                        AdAdapterAdmob.onPaidEvent(adValue, ad.getAdUnitId(), adapterKey, ad.getResponseInfo());
                    }
                });
                AdAdapterAppOpenAdmob.this.onSdkAdLoaded();
                Logger2.info("AdMob Open : " + AdAdapterAppOpenAdmob.this.adId + " : loaded.");
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A null error is reported with false and a fixed message. A real error is
                // reported with true and its response info as text, so the two cases reach the
                // base class differently.
                if (loadAdError == null) {
                    AdAdapterAppOpenAdmob.this.onSdkAdLoadError(false,"load app open ads error");
                    Logger2.info("AdMob Interstitial Open : " + AdAdapterAppOpenAdmob.this.adId + " : load error." + " Ad is null.");
                }else {
                    Logger2.info("AdMob Interstitial Open : " + AdAdapterAppOpenAdmob.this.adId + " : load error." + " error: " + loadAdError.toString());
                    AdAdapterAppOpenAdmob.this.onSdkAdLoadError(true,String.valueOf(loadAdError.getResponseInfo()));
                }
            }
        };

        AdRequest request = getAdRequest();

        // Loads with the application context. The result arrives later through the callback, so
        // the start-loading report below is sent first.
        AppOpenAd.load(this.activity.getApplicationContext(), AD_UNIT_ID, request,  loadCallback);
        this.onSdkAdStartLoading();
        LogHelper.appendPairAndLog(new StringBuilder("AdMob Interstitial Open : "), adId, " : Preloading");
    }

    @Override
    public void show() {
        // If an app-open ad is already on screen or no fresh ad is cached, show reports closed at
        // once, so the caller still gets a closing event.
        if (AdAdapterAppOpenAdmob.isShowingAd || !isAdAvailable()) {
            this.onSdkAdClosed();
            LogHelper.appendPairAndLog(new StringBuilder("AdMob Interstitial Open : "), adId, " : Closed");
            return;
        }
        // Showing is reported before the callback is attached and before show is called.
        this.onSdkAdShowing();
        FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // The ad is dropped on dismiss so the next availability check forces a fresh load.
                // A failed show also drops the ad but leaves the showing flag untouched.
                AdAdapterAppOpenAdmob.setAppOpenAd(AdAdapterAppOpenAdmob.this, null);
                AdAdapterAppOpenAdmob.setShowingAd(false);
                AdAdapterAppOpenAdmob.this.onSdkAdClosed();
                Logger2.info("AdMob Interstitial Open : " + AdAdapterAppOpenAdmob.this.adId + " : Closed");
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                AdAdapterAppOpenAdmob.setAppOpenAd(AdAdapterAppOpenAdmob.this, null);
                AdAdapterAppOpenAdmob.this.onSdkAdClosed();
                Logger2.info("AdMob Interstitial Open : " + AdAdapterAppOpenAdmob.this.adId + " : Show failed");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // The game is paused and the shared flag is set only once the SDK confirms the ad
                // is on screen.
                AdAdapterAppOpenAdmob.this.onPauseGameByAd();
                AdAdapterAppOpenAdmob.setShowingAd(true);
                Logger2.info("AdMob Interstitial Open : " + AdAdapterAppOpenAdmob.this.adId + " : Showing");
            }
        };
        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
        appOpenAd.show(this.activity);
    }

    @Override
    public void onPaidEvent(@NonNull AdValue adValue) {
        // Reads the current appOpenAd field, so it relies on an ad still being cached when the
        // event arrives.
        AdAdapterAdmob.onPaidEvent(adValue, appOpenAd.getAdUnitId(), adapterKey, appOpenAd.getResponseInfo());
    }
}

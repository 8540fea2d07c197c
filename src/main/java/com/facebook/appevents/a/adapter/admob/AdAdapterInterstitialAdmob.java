/*
 * Loads and shows AdMob interstitial ads for the AdAdapter base class, with one cached ad per
 * instance. Both preload variants start an asynchronous load, one with a placement token in the
 * mediation extras and one plain. On success the callback stores the ad, attaches full-screen and
 * revenue listeners and reports loaded; on failure it clears the cache and reports the error. show
 * displays the cached ad or reports closed at once. The full-screen callback drops the ad on
 * dismissal or a failed show, so a new preload is needed before the next show.
 */
package com.facebook.appevents.a.adapter.admob;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.LogHelper;
import com.facebook.appevents.a.adapter.AdAdapter;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import logging.Logger2;

public class AdAdapterInterstitialAdmob extends AdAdapter implements OnPaidEventListener {

    /**
     * Holds at most one loaded ad. A successful load sets it; a load failure, dismissal, failed
     * show or release clears it.
     */
    private InterstitialAd interstitialAd = null;

    /**
     * These static accessors let the anonymous load and full-screen callbacks reach this
     * instance's field and listener setup.
     */
    public static InterstitialAd getInterstitialAd(AdAdapterInterstitialAdmob adapterInterstitialAdmob) {
        return adapterInterstitialAdmob.interstitialAd;
    }

    public static void setInterstitialAd(AdAdapterInterstitialAdmob adapterInterstitialAdmob, InterstitialAd interstitialAd) {
        adapterInterstitialAdmob.interstitialAd = interstitialAd;
    }

    public static void refreshInterstitialAdListener(AdAdapterInterstitialAdmob adapterInterstitialAdmob) {
        adapterInterstitialAdmob.setInterstitialAdListener();
    }

    public AdAdapterInterstitialAdmob() {}

    /**
     * Attaches the full-screen callback to whatever ad is cached now and does nothing when none
     * is. It must run after the field is set, as the load callbacks do.
     */
    private void setInterstitialAdListener(){
        if (this.interstitialAd != null) {
            this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    AdAdapterInterstitialAdmob.this.onSdkAdClicked();
                    AdAdapterInterstitialAdmob.this.onPauseGameByAd();
                    Logger2.info("AdMob Interstitial : " + AdAdapterInterstitialAdmob.this.adId + " : Clicked.");
                }
                @Override
                public void onAdDismissedFullScreenContent() {
                    Logger2.info("AdMob Interstitial : " + AdAdapterInterstitialAdmob.this.adId + " : Dismissed.");
                    // A shown interstitial is single-use, so the cache is emptied before the close
                    // is reported.
                    AdAdapterInterstitialAdmob.setInterstitialAd(AdAdapterInterstitialAdmob.this, null);
                    AdAdapterInterstitialAdmob.this.onSdkAdClosed();
                }
                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    // A failed show is handled like a dismissal: the ad is dropped and the base
                    // class gets a close, with no separate error event.
                    AdAdapterInterstitialAdmob.setInterstitialAd(AdAdapterInterstitialAdmob.this, null);
                    super.onAdFailedToShowFullScreenContent(adError);
                    Logger2.info("AdMob Interstitial : " + AdAdapterInterstitialAdmob.this.adId + " : Failed To Show, Close Ad.");
                    AdAdapterInterstitialAdmob.this.onSdkAdClosed();
                }
                @Override
                public void onAdImpression() {
                    Logger2.info("AdMob Interstitial : " + AdAdapterInterstitialAdmob.this.adId + " : Ad recorded an impression.");
                }
                @Override
                public void onAdShowedFullScreenContent() {
                    Logger2.info("AdMob Interstitial : " + AdAdapterInterstitialAdmob.this.adId + " : Show.");
                    AdAdapterInterstitialAdmob.this.onPauseGameByAd();
                }
            });
        }
    }

    @Override
    public void preload(String placementRequestId) {
        Logger2.info("AdMob Interstitial : " + this.adId + " : start preload with token");
        Bundle extras = new Bundle();
        extras.putString("placement_req_id", placementRequestId);
        extras.putBoolean("is_hybrid_setup", true);
        AdRequest request = new AdRequest
                .Builder()
                .setRequestAgent("gbid_for_inhouse")
                .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        InterstitialAd.load(this.activity,this.adId, request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // Order matters here. The field is set before the listener refresh, which reads
                // it, and loaded is reported last, after both listeners are attached.
                AdAdapterInterstitialAdmob.setInterstitialAd(AdAdapterInterstitialAdmob.this, interstitialAd);
                Logger2.info("AdMob Interstitial : " + AdAdapterInterstitialAdmob.this.adId + " : Loaded.");
                AdAdapterInterstitialAdmob.refreshInterstitialAdListener(AdAdapterInterstitialAdmob.this);
                // This listener captures the loaded ad, so revenue reports use its own unit id and
                // response info.
                interstitialAd.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(@NonNull AdValue adValue) {
                        AdAdapterAdmob.onPaidEvent(adValue, interstitialAd.getAdUnitId(), adapterKey, interstitialAd.getResponseInfo());
                    }
                });
                AdAdapterInterstitialAdmob.this.onSdkAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Logger2.info("AdMob Interstitial : " + AdAdapterInterstitialAdmob.this.adId + " : Failed to load. errorMsg : " + loadAdError.getMessage());
                AdAdapterInterstitialAdmob.setInterstitialAd(AdAdapterInterstitialAdmob.this, null);
                // The first argument is true only for no-fill. The message wraps the code in
                // brackets, so code 1 with message m gives 【1】m.
                AdAdapterInterstitialAdmob.this.onSdkAdLoadError(loadAdError.getCode() == AdRequest.ERROR_CODE_NO_FILL, "【" + loadAdError.getCode() + "】" + loadAdError.getMessage());
            }
        });

        // Reported after load is called; the result arrives later through the callback.
        this.onSdkAdStartLoading();
    }

    @Override
    public void preload() {
        Logger2.info("AdMob Interstitial : " + this.adId + " : start preload");
        AdRequest request = new AdRequest.Builder().build();
        InterstitialAd.load(this.activity,this.adId, request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                AdAdapterInterstitialAdmob.setInterstitialAd(AdAdapterInterstitialAdmob.this, interstitialAd);
                Logger2.info("AdMob Interstitial : " + AdAdapterInterstitialAdmob.this.adId + " : Loaded.");
                AdAdapterInterstitialAdmob.refreshInterstitialAdListener(AdAdapterInterstitialAdmob.this);
                interstitialAd.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(@NonNull AdValue adValue) {
                        AdAdapterAdmob.onPaidEvent(adValue, interstitialAd.getAdUnitId(), adapterKey, interstitialAd.getResponseInfo());
                    }
                });
                AdAdapterInterstitialAdmob.this.onSdkAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Logger2.info("AdMob Interstitial : " + AdAdapterInterstitialAdmob.this.adId + " : Failed to load. errorMsg : " + loadAdError.getMessage());
                AdAdapterInterstitialAdmob.setInterstitialAd(AdAdapterInterstitialAdmob.this, null);
                AdAdapterInterstitialAdmob.this.onSdkAdLoadError(loadAdError.getCode() == AdRequest.ERROR_CODE_NO_FILL, "【" + loadAdError.getCode() + "】" + loadAdError.getMessage());
            }
        });

        this.onSdkAdStartLoading();
    }

    @Override
    public void show() {
        // The base class show runs first, whether or not an ad is cached.
        super.show();
        // With no cached ad, closed is reported at once, so the caller still gets an end event.
        if (this.interstitialAd != null) {
            // Showing is reported before the SDK show call; the game pause comes later, in
            // onAdShowedFullScreenContent.
            this.onSdkAdShowing();
            this.interstitialAd.show(this.activity);
        }else {
            this.onSdkAdClosed();
            LogHelper.appendPairAndLog(new StringBuilder("AdMob Interstitial : "), adId, " : Closed");
        }
    }


    @Override
    public void release() {
        // Only drops the reference, so a later show reports closed until a new preload succeeds.
        this.interstitialAd = null;
        LogHelper.appendPairAndLog(new StringBuilder("AdMob Interstitial : "), adId, " : Release admob interstitial resource.");
    }

    @Override
    public void onPaidEvent(@NonNull AdValue adValue) {
        // Reads the current field, so it relies on an ad being cached when the event arrives; the
        // load callbacks attach their own listener instead of this one.
        AdAdapterAdmob.onPaidEvent(adValue, interstitialAd.getAdUnitId(), adapterKey, interstitialAd.getResponseInfo());
    }

}

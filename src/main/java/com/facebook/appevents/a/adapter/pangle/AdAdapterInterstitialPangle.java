/*
 * Loads and shows a full-screen interstitial from the Pangle (PAG) SDK. preload checks that the
 * SDK is ready, reports that loading has started and calls preloadInterstitialAd. That method
 * drops any previous ad and requests a new one asynchronously, then on success stores it, reports
 * it loaded and binds its listener. show presents the stored ad, or reports a close at once if
 * there is none. release only drops the reference.
 */
package com.facebook.appevents.a.adapter.pangle;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.facebook.appevents.a.adapter.AdAdapter;

import logging.Logger2;

public class AdAdapterInterstitialPangle extends AdAdapter {
    private PAGInterstitialAd interstitialAd = null;


    /**
     * Showing and clicking both pause the game, and a dismiss reports a close to the base class.
     */
    private void bindAdListener(PAGInterstitialAd ad) {
        ad.setAdInteractionListener(new PAGInterstitialAdInteractionListener() {
            @Override
            public void onAdShowed() {
                onSdkAdShowing();
                onPauseGameByAd();
                log("Show");
            }

            @Override
            public void onAdClicked() {
                onSdkAdClicked();
                onPauseGameByAd();
                log("Clicked.");
            }

            @Override
            public void onAdDismissed() {
                onSdkAdClosed();
                log("Closed.");
            }
        });
    }


    private void log(String message) {
        Logger2.error("Pangle Interstitial : " + adId + " : " + message);
    }

    @Override
    public void init(Activity activity, String idCode, String idPrefix, int screenWidthDp) {
        super.init(activity, idCode, idPrefix, screenWidthDp);

    }

    @Override
    public void preload() {
        // super.preload runs even when the SDK isn't ready. The method then returns without
        // reporting a load error.
        super.preload();
        if (!PAGSdk.isInitSuccess()) {
            Logger2.error("Pangle SDK isn't initiated:" + adId);
            return;
        }
        onSdkAdStartLoading();
        preloadInterstitialAd();
    }


    @Override
    public void release() {
        if (interstitialAd != null) {
            // Only the reference is dropped; the interstitial is not destroyed here.
            interstitialAd = null;
        }
        log("Release pangle interstitial resource.");
        super.release();
    }

    @Override
    public void show() {
        if (interstitialAd == null) {
            // With no loaded ad, nothing appears on screen and a close is reported straight away.
            onSdkAdClosed();
        } else {
            interstitialAd.show(activity);
        }
    }

    public void preloadInterstitialAd() {
        // Clearing the ad before the request means a show during the load finds null and reports a
        // close.
        interstitialAd = null;

        PAGInterstitialRequest request = new PAGInterstitialRequest();
        PAGInterstitialAd.loadAd(adId, request, new PAGInterstitialAdLoadListener() {
            @Override
            public void onAdLoaded(PAGInterstitialAd ad) {
                if (ad == null) {
                    onSdkAdLoadError(false, "interstitial null when loaded");
                    AdAdapterInterstitialPangle.this.log("Error. Interstitial is null");
                    return;
                }

                interstitialAd = ad;

                onSdkAdLoaded();
                bindAdListener(interstitialAd);

                log("Loaded.");
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // The base class gets only the message text, while the log line also includes the
                // error code.
                onSdkAdLoadError(false, errorMsg);
                AdAdapterInterstitialPangle.this.log("preload(queryPrice) failed. errorCode: " + errorCode + " errorMsg:" + errorMsg);
            }
        });
    }
}

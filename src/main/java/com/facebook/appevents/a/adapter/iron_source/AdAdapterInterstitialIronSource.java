/*
 * Drives one IronSource demand-only interstitial keyed by adId and turns the SDK's callbacks into
 * the base adapter's lifecycle events. preload raises the loading event and asks the SDK to load.
 * The SDK then reports ready or load failure, followed by opened, clicked, and closed or show
 * failed. Callbacks reach this class through the platform adapter, which routes them by instance
 * id, so the String argument is ignored and adId is what gets logged.
 */
package com.facebook.appevents.a.adapter.iron_source;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.LogHelper;
import com.facebook.appevents.a.adapter.AdAdapter;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.logger.IronSourceError;

import logging.Logger2;

public class AdAdapterInterstitialIronSource extends AdAdapter implements ISDemandOnlyInterstitialListener {
    @Override
    public void preload() {
        // The loading event is raised before the SDK request, so it comes ahead of any ready or
        // failure callback for this load.
        onSdkAdStartLoading();
        LogHelper.appendPairAndLog(new StringBuilder("IronSource Interstitial : "), adId, " : Preloading.");
        IronSource.loadISDemandOnlyInterstitial(activity, adId);
    }

    @Override
    public void show() {
        // When the SDK has no ready ad, the close event is raised after logging, and the show
        // request below is still issued.
        if (!IronSource.isISDemandOnlyInterstitialReady(adId)) {
            Logger2.log("IronSource Interstitial : " + adId + " : Show Error: \u672a\u52a0\u8f7d\u6210\u529f.");
            onSdkAdClosed();
        }
        IronSource.showISDemandOnlyInterstitial(adId);
    }

    public void onInterstitialAdClicked(String str) {
        Logger2.log("IronSource Interstitial : " + adId + " : Clicked.");
        onSdkAdClicked();
        // A click pauses the game, after the click event has been reported.
        onPauseGameByAd();
    }

    public void onInterstitialAdClosed(String str) {
        Logger2.log("IronSource Interstitial : " + adId + " : Closed.");
        onSdkAdClosed();
    }

    public void onInterstitialAdLoadFailed(String str, IronSourceError ironSourceError) {
        Logger2.log("IronSource Interstitial : " + adId + " : Load Error: " + ironSourceError.getErrorCode() + " | " + ironSourceError.getErrorMessage());
        // The first argument is true only when the error code equals 1158; for example, 1158 gives
        // true and any other code gives false. The message is passed on as it is.
        onSdkAdLoadError(ironSourceError.getErrorCode() == 1158, ironSourceError.getErrorMessage());
    }

    public void onInterstitialAdOpened(String str) {
        // Opening pauses the game before the ad is reported as showing.
        onPauseGameByAd();
        onSdkAdShowing();
        LogHelper.appendPairAndLog(new StringBuilder("IronSource Interstitial : "), adId, " : Showing.");
    }

    public void onInterstitialAdReady(String str) {
        Logger2.log("IronSource Interstitial : " + adId + " : Loaded.");
        onSdkAdLoaded();
    }

    public void onInterstitialAdShowFailed(String str, IronSourceError ironSourceError) {
        Logger2.log("IronSource Interstitial : " + adId + " : Show Error: " + ironSourceError.getErrorCode() + " | " + ironSourceError.getErrorMessage());
        // A failed show is reported as a close, so the base adapter sees the same ending as a
        // normal dismissal.
        onSdkAdClosed();
    }
}

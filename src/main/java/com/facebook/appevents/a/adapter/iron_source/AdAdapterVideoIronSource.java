/*
 * Drives one IronSource demand-only rewarded video keyed by adId and maps SDK callbacks onto the
 * base adapter's lifecycle events. The isAdRewardGot flag links two callbacks: preload clears it,
 * the reward callback sets it, and the close callback reads it to choose between a reward event
 * and a plain close. Callbacks arrive through the platform adapter, which routes them here by
 * instance id.
 */
package com.facebook.appevents.a.adapter.iron_source;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.LogHelper;
import com.facebook.appevents.a.adapter.AdAdapter;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener;
import com.ironsource.mediationsdk.logger.IronSourceError;

import logging.Logger2;

public class AdAdapterVideoIronSource extends AdAdapter implements ISDemandOnlyRewardedVideoListener {
    /**
     * Valid only for the current load-and-show cycle. preload resets it, so a reward from an
     * earlier view does not carry into the next one.
     */
    private boolean isAdRewardGot = false;

    @Override
    public void preload() {
        this.isAdRewardGot = false;
        onSdkAdStartLoading();
        LogHelper.appendPairAndLog(new StringBuilder("IronSource Video : "), adId, " : Preloading.");
        IronSource.loadISDemandOnlyRewardedVideo(activity, adId);
    }

    @Override
    public void show() {
        // If no video is available, only a log line is written. Unlike the interstitial, no close
        // event is raised, and the show request still goes out.
        if (!IronSource.isISDemandOnlyRewardedVideoAvailable(adId)) {
            LogHelper.appendPairAndLog(new StringBuilder("IronSource Video : "), adId, " : Show Error: \u672a\u52a0\u8f7d\u6210\u529f.");
        }
        IronSource.showISDemandOnlyRewardedVideo(adId);
    }

    public void onRewardedVideoAdClicked(String str) {
        Logger2.log("IronSource Video : " + adId + " : Clicked.");
        onSdkAdClicked();
        onPauseGameByAd();
    }

    public void onRewardedVideoAdClosed(String str) {
        LogHelper.appendPairAndLog(new StringBuilder("IronSource Video : "), adId, " : Closed.");
        // Close ends the cycle with exactly one event: the reward event if a reward arrived first,
        // otherwise a plain close. For example, rewarded then closed gives the reward event, and
        // closed early gives a close.
        if (this.isAdRewardGot) {
            onSdkVideoAdRewardGot();
        } else {
            onSdkAdClosed();
        }
    }

    public void onRewardedVideoAdLoadFailed(String str, IronSourceError ironSourceError) {
        Logger2.log("IronSource Video : " + adId + " : Load Error: " + ironSourceError.getErrorCode() + " | " + ironSourceError.getErrorMessage());
        // The first argument is true only for error code 1058; for example, 1058 gives true and
        // any other code gives false. This adapter checks 1058 where the interstitial checks 1158.
        onSdkAdLoadError(ironSourceError.getErrorCode() == 1058, ironSourceError.getErrorMessage());
    }

    public void onRewardedVideoAdLoadSuccess(String str) {
        Logger2.log("IronSource Video : " + adId + " : Loaded.");
        onSdkAdLoaded();
    }

    public void onRewardedVideoAdOpened(String str) {
        Logger2.log("IronSource Video : " + adId + " : Showing.");
        // The game is paused before the showing event is reported.
        onPauseGameByAd();
        onSdkAdShowing();
    }

    public void onRewardedVideoAdRewarded(String str) {
        LogHelper.appendPairAndLog(new StringBuilder("IronSource Video : "), adId, " : Reward Got.");
        // Only records the reward. The event itself waits for the close callback, so each close
        // produces a single outcome.
        this.isAdRewardGot = true;
    }

    public void onRewardedVideoAdShowFailed(String str, IronSourceError ironSourceError) {
        Logger2.log("IronSource Video : " + adId + " : Show Error: " + ironSourceError.getErrorCode() + " | " + ironSourceError.getErrorMessage());
        // A failed show ends as a plain close without reading the reward flag.
        onSdkAdClosed();
    }
}

/*
 * Loads and shows a rewarded video from the Pangle (PAG) SDK. preload resets the reward flag,
 * checks that the SDK is ready and starts preloadVideoAd, which requests an ad asynchronously,
 * stores it and binds its listener. The reward callbacks record the outcome in isAdRewardGot, and
 * the dismiss callback reads that flag to report either a reward or a plain close. show calls
 * super.show and then shows the stored ad if there is one.
 */
package com.facebook.appevents.a.adapter.pangle;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;
import com.facebook.appevents.a.adapter.AdAdapter;

import logging.Logger2;

public class AdAdapterVideoPangle extends AdAdapter {
    private PAGRewardedAd videoAd = null;

    /**
     * Set by the reward callbacks and reset at each preload. onAdDismissed reads it.
     */
    private boolean isAdRewardGot = false;  //是否已获得奖励

    private void bindAdListener(PAGRewardedAd ad) {
        ad.setAdInteractionListener(new PAGRewardedAdInteractionListener() {
            @Override
            public void onAdShowed() {
                onSdkAdShowing();
                onPauseGameByAd();
                log("Showing.");
            }

            @Override
            public void onAdClicked() {
                onSdkAdClicked();
                onPauseGameByAd();
                log("Clicked.");
            }

            // A dismissal reports exactly one outcome. For example, if onUserEarnedReward ran
            // first, the flag is true, onSdkVideoAdRewardGot is called and onSdkAdClosed is not.
            @Override
            public void onAdDismissed() {
                if (isAdRewardGot) {
                    log("Video reward verify");
                    onSdkVideoAdRewardGot();
                } else {
                    log("Closed.");
                    onSdkAdClosed();
                }
            }

            @Override
            public void onUserEarnedReward(PAGRewardItem rewardItem) {  //获得奖励
                isAdRewardGot = true;
            }

            @Override
            public void onUserEarnedRewardFail(int code, String errorMsg) {  //获得奖励失败
                // A reward failure that follows an earlier success clears the flag again, so the
                // dismissal reports a close.
                isAdRewardGot = false;
            }
        });
    }

    private void log(String message) {
        Logger2.error("Pangle Video : " + adId + " : " + message);
    }

    @Override
    public void init(Activity activity, String idCode, String idPrefix, int screenWidthDp) {
        log("Init.");
        super.init(activity, idCode, idPrefix, screenWidthDp);
    }

    @Override
    public void preload() {
        // Resetting before each load keeps a reward from the previous ad out of the next
        // dismissal.
        isAdRewardGot = false;
        log("Start preload.");
        super.preload();
        // Unlike the banner, this path reports no load error when the SDK isn't ready.
        if (!PAGSdk.isInitSuccess()) {
            log("Pangle SDK isn't initial.");
            return;
        }

        onSdkAdStartLoading();
        preloadVideoAd();
    }

    @Override
    public void release() {
        if (videoAd != null) {
            // Only the reference is dropped; the ad itself is not destroyed here.
            videoAd = null;
        }
        log("Release pangle video resource.");
        super.release();
    }

    @Override
    public void show() {
        super.show();
        // If no ad has loaded, showVideoAd does nothing and no show or close callback fires.
        showVideoAd();
        log("Show.");
    }

    private void preloadVideoAd() {
        // Clearing the old ad means a show during the load shows nothing.
        videoAd = null;

        PAGRewardedRequest request = new PAGRewardedRequest();
        PAGRewardedAd.loadAd(adId, request, new PAGRewardedAdLoadListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                onSdkAdLoadError(false, "errorCode: " + errorCode + " errorMsg: " + errorMsg);
                log("errorCode: " + errorCode + " errorMsg: " + errorMsg);
            }

            @Override
            public void onAdLoaded(PAGRewardedAd ad) {
                if (ad == null) {
                    onSdkAdLoadError(false, "video null when loaded");
                    log("video is null.");
                    return;
                }

                videoAd = ad;

                // The listener is bound before onSdkAdLoaded, so every ad that is reported as
                // loaded already forwards its events.
                bindAdListener(videoAd);

                log("Loaded.");
                onSdkAdLoaded();
            }
        });
    }

    public void showVideoAd() {
        if (videoAd != null) {
            videoAd.show(activity);
        }
    }
}

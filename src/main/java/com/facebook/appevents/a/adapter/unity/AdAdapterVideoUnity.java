/*
 * Rewarded-video version of the Unity interstitial flow. preload uses the same placement filter
 * and loaded flag. When a show completes, the base class learns whether the reward was earned.
 * show plays the ad only after a successful preload; otherwise it reports a close at once.
 */
package com.facebook.appevents.a.adapter.unity;

import android.app.Activity;

import com.facebook.appevents.a.adapter.AdAdapter;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.util.Objects;

public  class AdAdapterVideoUnity extends AdAdapter {
    @Override
    public void init(Activity _activity, String _adId, String _moduleId, int _adPlatform) {
        super.init(_activity, _adId, _moduleId, _adPlatform);
    }

    private boolean _isLoaded = false;
    public static void  setLoaded(AdAdapterVideoUnity _adpter) {
        _adpter._isLoaded = true;
    }

    @Override
    public void preload() {
        // Cleared first, so a stale success can't let show run while a new load is pending or has
        // failed.
        _isLoaded = false;

        if (UnityAds.isInitialized() == false)
        {
            onSdkAdLoadError(false, "unity sdk not initialized");
            return;
        }

        onSdkAdStartLoading();

        UnityAds.load(adId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                String debugerAdId = adId;

                if ( (null != placementId) && placementId.equals(adId) ){
                    // The flag is set only after onSdkAdLoaded returns, so a show() reached from
                    // inside that call still sees false and reports a close.
                    onSdkAdLoaded();

                    setLoaded(AdAdapterVideoUnity.this);
                }
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                if ( (null == placementId) || (placementId.equals(adId) == false) ){
                    return;
                }

                boolean result = false;
                // Only NO_FILL passes true; the message carries both the error name and Unity's
                // text.
                if (error == UnityAds.UnityAdsLoadError.NO_FILL) {
                    result = true;
                }

                onSdkAdLoadError(result, "unity load error: " + error + ", " + message);
            }
        });
    }

    @Override
    public void show() {
        if (_isLoaded) {
            onSdkAdShowing();

            UnityAds.show(activity, adId, new UnityAdsShowOptions(), new IUnityAdsShowListener() {
                @Override
                public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                    Objects.toString(error);
                    // A failed show ends as a close with no reward.
                    onSdkAdClosed();
                }

                @Override
                public void onUnityAdsShowStart(String placementId) {
                    // The game is paused as soon as playback starts.
                    onPauseGameByAd();
                }

                @Override
                public void onUnityAdsShowClick(String placementId) {
                    onSdkAdClicked();

                    onPauseGameByAd();
                }

                @Override
                public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                    String tmp = state.toString();

                    // A completed view grants the reward instead of a plain close
                    if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED)
                    {
                        onSdkVideoAdRewardGot();
                    }
                    else {
                        // Any state other than COMPLETED, such as SKIPPED, ends as a close with no
                        // reward; on COMPLETED only the reward callback runs here, and
                        // onSdkAdClosed is not called.
                        onSdkAdClosed();
                    }
                }
            });
        }
        else {
            // With no loaded ad, show reports a close at once, skipping onSdkAdShowing and any
            // reward.
            onSdkAdClosed();
        }
    }
}

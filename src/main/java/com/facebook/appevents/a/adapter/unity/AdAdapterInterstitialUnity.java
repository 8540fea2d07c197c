/*
 * Loads and shows a Unity Ads interstitial for the placement adId through the AdAdapter callbacks.
 * preload clears the loaded flag and reports an error at once if Unity is not initialized;
 * otherwise it starts UnityAds.load. Its listener ignores callbacks for other placements and sets
 * the flag on success. show plays the ad only when the flag is set, and it reports a close when
 * playback ends, fails, or never starts.
 */
package com.facebook.appevents.a.adapter.unity;

import android.app.Activity;

import com.facebook.appevents.a.adapter.AdAdapter;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

public class AdAdapterInterstitialUnity extends AdAdapter {
    @Override
    public void init(Activity _activity, String _adId, String _moduleId, int _adPlatform) {
        super.init(_activity, _adId, _moduleId, _adPlatform);
    }

    private boolean _isLoaded = false;
    /**
     * Called from the anonymous load listener; it only ever sets the flag to true, and preload is
     * the only place that clears it.
     */
    public static void  setLoaded(AdAdapterInterstitialUnity _adpter) {
        _adpter._isLoaded = true;
    }

    @Override
    public void preload() {
        // Cleared first, so an ad from an earlier load can't be shown while this load is pending
        // or after it fails.
        _isLoaded = false;

        if (UnityAds.isInitialized() == false) {
            // Passes false because this is not a no-fill.
            onSdkAdLoadError(false, "unity sdk not initialized");
            return;
        }

        onSdkAdStartLoading();

        UnityAds.load(adId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                String debugerAdId = adId;

                // A null placement or one for a different placement changes nothing, so loads for
                // other placements can't mark this one ready.
                if ((null != placementId) && placementId.equals(adId))
                {
                    setLoaded(AdAdapterInterstitialUnity.this);

                    onSdkAdLoaded();
                }
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                if ( (null == placementId) || (placementId.equals(adId) == false) ) {
                    return;
                }

                boolean result = false;
                // Only NO_FILL counts as a no-fill (true); every other load error passes false.
                if (error == UnityAds.UnityAdsLoadError.NO_FILL) {
                    result = true;
                }
                onSdkAdLoadError(result, "unity load error: " + message);
            }
        });
    }

    @Override
    public void show() {
        // The flag stays set after a show until the next preload clears it.
        if (_isLoaded) {
            onSdkAdShowing();

            UnityAds.show(activity, adId, new UnityAdsShowOptions(), new IUnityAdsShowListener() {
                @Override
                public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                    // A failed show is reported as closed, so the caller still gets an end to the
                    // ad it was told was showing.
                    onSdkAdClosed();
                    String tmp = error.toString();
                }

                @Override
                public void onUnityAdsShowStart(String placementId) {
                    onPauseGameByAd();
                }

                @Override
                public void onUnityAdsShowClick(String placementId) {
                    onSdkAdClicked();

                    onPauseGameByAd();
                }

                @Override
                public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                    // Any completion state, skipped or finished, ends as a plain close, because
                    // the interstitial has no reward.
                    onSdkAdClosed();

                    String tmp = state.toString();
                }
            });
        }
        else {
            // When no ad is loaded, show reports a close at once and never calls onSdkAdShowing.
            onSdkAdClosed();
        }
    }
}

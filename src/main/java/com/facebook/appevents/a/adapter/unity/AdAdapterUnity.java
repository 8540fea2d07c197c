/*
 * Initializes the Unity Ads SDK for this platform, passing the id list as the game id along with
 * the test-mode flag from TestAdManager.
 */
package com.facebook.appevents.a.adapter.unity;

import android.app.Activity;

import com.facebook.appevents.ads.TestAdManager;
import com.facebook.appevents.a.adapter.AdPlatformAdapter;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

import logging.Logger2;

public class AdAdapterUnity extends AdPlatformAdapter {
    @Override
    public void init(Activity _activity, int _adPlatform, String _idsList) {
        super.init(_activity, _adPlatform, _idsList);

        Logger2.log("int_adPlatform:" + _adPlatform + "," + "idList:" + _idsList);

        boolean isTestMode = TestAdManager.getUnity();

        // _activity must be non-null here. Both listener callbacks do nothing, so a failed
        // initialization shows up only as UnityAds.isInitialized() returning false when the Unity
        // adapters preload.
        UnityAds.initialize(_activity.getApplicationContext(), _idsList, isTestMode, new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {
            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                String tmp = error.toString();
            }
        });
    }
}

/*
 * Initialises the SDK once for the platform, with app credentials taken from adId.
 */
package com.facebook.appevents.a.adapter.mintegral;

import android.app.Activity;

import com.facebook.appevents.a.adapter.AdPlatformAdapter;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.MBridgeSDKFactory;

import java.util.Map;

public class AdAdapterMintegral extends AdPlatformAdapter {
    private static final String TAG = "AdAdapterMintegral";

    @Override
    public void init(Activity a, int adType, String adId) {
        super.init(a, adType, adId);

        MBridgeSDK sdk = MBridgeSDKFactory.getMBridgeSDK();
        try {
            // adId has the form "<appId>_<appKey>"
            String appId = adId.substring(0, adId.indexOf("_"));
            String appKey = adId.substring(adId.indexOf("_") + 1);
            Map<String, String> sdkMap = sdk.getMBConfigurationMap(appId, appKey);
            sdk.init(sdkMap, a);
        } catch (Exception e) {
            // When adId has no underscore, the SDK is still initialised, with empty id and key.
            Map<String, String> sdkMap = sdk.getMBConfigurationMap("", "");
            sdk.init(sdkMap, a);

            e.getMessage();
        }
    }
}

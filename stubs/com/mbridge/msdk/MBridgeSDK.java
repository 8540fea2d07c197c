// Stand-in for the Mintegral SDK: initialised once it is given a non-empty app id and app key.
package com.mbridge.msdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MBridgeSDK {
    private static boolean initialized;

    public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    public void init(Map<String, String> configuration, Context context) {
        String appId = configuration.get("appId");
        String appKey = configuration.get("appKey");
        initialized = appId != null && !appId.isEmpty() && appKey != null && !appKey.isEmpty();
    }

    public static boolean isInitialized() {
        return initialized;
    }
}

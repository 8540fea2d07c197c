// Stand-in for the Unity Ads SDK's properties: tells an init listener that initialisation failed.
package com.unity3d.services.core.properties;

import com.unity3d.ads.InitializationListener;

public class SdkProperties {
    public static void d(InitializationListener listener, int code, String message) {
        listener.onInitializationFailed(message);
    }

    public static void c(InitializationListener listener, String message) {
        listener.onInitializationFailed(message);
    }
}

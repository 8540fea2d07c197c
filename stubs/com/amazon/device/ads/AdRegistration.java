// Stand-in for Amazon APS: the SDK's registration (app key) and its switches.
package com.amazon.device.ads;

import android.content.Context;

public class AdRegistration {
    private static AdRegistration instance;
    private static boolean testing;

    private AdRegistration() {
    }

    /** Registers the app key; an empty key leaves the SDK uninitialised. */
    public static synchronized AdRegistration getInstance(String appKey, Context context) {
        if (appKey == null || appKey.isEmpty()) {
            throw new IllegalArgumentException("Invalid app key");
        }
        if (instance == null) {
            instance = new AdRegistration();
        }
        return instance;
    }

    public static boolean isInitialized() { return instance != null; }

    /**
     * These switches are dropped here; APS applies them to its requests.
     */
    public static void useGeoLocation(boolean use) {}

    public static void setMRAIDSupportedVersions(String[] versions) {}

    public static void setMRAIDPolicy(MRAIDPolicy policy) {}

    public static void enableTesting(boolean enable) { testing = enable; }

    public static void enableLogging(boolean enable) {}

    public static boolean isTestMode() { return testing; }
}

// Stand-in for Meta Audience Network: the test devices that get test ads.
package com.facebook.ads;

import java.util.LinkedHashSet;
import java.util.Set;

public class AdSettings {
    private static final Set<String> testDevices = new LinkedHashSet<>();

    public static void addTestDevice(String deviceIdHash) {
        testDevices.add(deviceIdHash);
    }

    public static boolean isTestMode(android.content.Context context) {
        return !testDevices.isEmpty();
    }
}

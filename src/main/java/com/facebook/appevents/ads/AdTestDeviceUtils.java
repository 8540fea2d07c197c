/*
 * Registers test device ids. AdMob ids pile up, duplicates included, in a static list, and
 * getAdmobTestDevices returns that same live instance. Facebook ids go straight to
 * AdSettings.addTestDevice.
 */
package com.facebook.appevents.ads;

import com.facebook.ads.AdSettings;

import java.util.ArrayList;
import java.util.List;

public class AdTestDeviceUtils {

    private static List<String> admobTestDevices = new ArrayList();

    public static void addTestDeviceForAdmob(String deviceId) {
        admobTestDevices.add(deviceId);
    }

    public static void addTestDeviceForFacebook(String deviceId) {
        AdSettings.addTestDevice(deviceId);
    }

    public static List<String> getAdmobTestDevices() {
        return admobTestDevices;
    }
}

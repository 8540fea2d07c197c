/*
 * Holds static test flags per ad network and applies them to the ad SDKs. A debug flag, read from
 * the debuggable bit of the activity's application when the class loads, gates the setters for
 * Facebook, Smaato, Unity and AdMob; while it is false, those setters return without changing
 * anything. The Chartboost, Pangle and Amazon settings apply without that check. The AdMob setter
 * hashes the device's Android ID into uppercase MD5 hex and registers it as the only test device.
 */
package com.facebook.appevents.ads;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.provider.Settings;

import com.amazon.device.ads.AdRegistration;
import com.facebook.appevents.a.adapter.pangle.AdAdapterPangle;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import app.ads4.SdkManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public class TestAdManager {

    /**
     * Stays false unless initApplicationDebug finds an activity whose application is debuggable.
     */
    private static boolean isDebugMode;

    public static boolean isTestAdmob;
    public static boolean isTestFacebook;
    private static boolean isTestSmaato;
    private static boolean isTestPangle;
    public static boolean isTestChartboost;
    public static boolean isTestUnity;

    static {
        // Runs once when the class loads. If SdkManager.activity is still null at that moment,
        // isDebugMode keeps its default of false, and the gated setters stay no-ops unless this
        // method is called again later.
        initApplicationDebug();
    }

    public static boolean getFacebook() {
        return isTestFacebook;
    }

    public static boolean getIsTestSmaato() {
        return isTestSmaato;
    }

    public static boolean getPangle() {
        return isTestPangle;
    }

    public static boolean getUnity() {
        return isTestUnity;
    }

    public static void initApplicationDebug() {
        Context activity;

        activity = SdkManager.activity;

        // Without an activity, the previous value of isDebugMode is left as it was.
        if (activity != null) {
            Context appContext;

            appContext = activity
                    .getApplicationContext();

            int appFlags;

            // ApplicationInfo.FLAG_DEBUGGABLE is set only when the application is marked
            // debuggable; when it is clear, or the info is null, the flag becomes false.
            if (appContext
                    .getApplicationInfo() != null &&
                    ((appFlags = appContext
                            .getApplicationInfo().flags) & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                isDebugMode = true;
            } else {
                isDebugMode = false;
            }
        }
    }

    /**
     * Returns the debug-build flag, not isTestFacebook.
     */
    public static boolean isFacebookTestModeOn() {
        return isDebugMode;
    }

    /**
     * Hex-encodes the MD5 digest as 32 lowercase characters, two per byte. b & 0xFF turns a
     * negative byte such as -1 into 255, which becomes "ff", and the padding turns 0x0A into "0a".
     * Returns an empty string if MD5 is unavailable.
     */
    private static String md5(String string) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(string.getBytes());
            byte[] digest = md.digest();
            StringBuilder hexString = new StringBuilder();
            for (byte b : digest) {
                StringBuilder hex = new StringBuilder(Integer.toHexString(b & 0xFF));
                while (hex.length() < 2)
                    hex.insert(0, "0");
                hexString.append(hex);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.toString();
        }
        return "";
    }

    public static void printTestModeState() {
    }

    /**
     * Uses the shared SdkManager.activity. When that is null, the overload below returns without
     * effect.
     */
    public static void setAdmob(boolean isTestAdmob) {
        setAdmob(isTestAdmob, SdkManager.activity);
    }

    /**
     * Not gated by isDebugMode, so Amazon testing and logging follow the argument in every build.
     */
    public static void setAmazon(boolean isTestAmazon) {
        AdRegistration.enableTesting(isTestAmazon);
        AdRegistration.enableLogging(isTestAmazon);
    }

    /**
     * Applied in every build, because there is no isDebugMode check here.
     */
    public static void setChartboost(boolean isTestChartboost) {
        TestAdManager.isTestChartboost = isTestChartboost;
    }

    public static void setFacebook(boolean isTestFacebook) {
        if(!isDebugMode) {
            return;
        }
        TestAdManager.isTestFacebook = isTestFacebook;
    }

    /**
     * Not gated by isDebugMode. It also switches Pangle's debug logging on or off to match the
     * flag.
     */
    public static void setPangle(boolean isTestPangle) {
        TestAdManager.isTestPangle = isTestPangle;
        AdAdapterPangle.turnOnPangleDebugModeLog(isTestPangle);
    }

    public static void setSmaato(boolean isTestSmaato) {
        if(!isDebugMode) {
            return;
        }
        TestAdManager.isTestSmaato = isTestSmaato;
    }

    public static void setUnity(boolean isTestUnity) {
        if(!isDebugMode) {
            return;
        }
        TestAdManager.isTestUnity = isTestUnity;
    }

    public static void setAdmob(boolean isTestAdmob, Activity activity) {
        if(!isDebugMode) {
            return;
        }
        // Returning here leaves isTestAdmob at its old value, because the flag is only assigned
        // after both checks pass.
        if (activity == null) {
            return;
        }
        TestAdManager.isTestAdmob = isTestAdmob;
        // Each branch builds a fresh RequestConfiguration from defaults and installs it globally,
        // so any other options set on an earlier configuration are replaced. The false branch
        // clears the test device list.
        if (isTestAdmob) {
            String androidId = Settings.Secure.getString(
                    activity.getContentResolver(),
                    "android_id"
            );
            // Uppercased, so a hash such as "0a1f…" is registered as "0A1F…".
            androidId = md5(androidId).toUpperCase();
            ArrayList<String> testDeviceIds = new ArrayList<String>();
            testDeviceIds.add(androidId);
            RequestConfiguration configuration = new RequestConfiguration.Builder()
                    .setTestDeviceIds(testDeviceIds)
                    .build();
            MobileAds.setRequestConfiguration(configuration);
        } else {
            RequestConfiguration configuration = new RequestConfiguration.Builder()
                    .setTestDeviceIds(new ArrayList<String>())
                    .build();
            MobileAds.setRequestConfiguration(configuration);
        }
    }
}

// Stand-in for the AppLovin SDK: one instance per process, its init, settings and the mediation debugger.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AppLovinSdk {
    /** Setting: the revenue (USD) that each MAX impression earns; set by a test or run. */
    public static double impressionRevenue = 0;

    private static AppLovinSdk instance;

    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private volatile boolean initialized;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    /** Initialised once it is given a non-empty SDK key. */
    public void initialize(AppLovinSdkInitializationConfiguration configuration, SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = configuration.sdkKey != null && !configuration.sdkKey.isEmpty();
            if (listener != null) {
                listener.onSdkInitialized(new AppLovinSdkConfiguration());
            }
        });
    }

    public boolean isInitialized() { return initialized; }

    public AppLovinSdkSettings getSettings() { return settings; }

    /**
     * This only logs the settings; the AppLovin SDK opens its mediation debugger screen instead.
     */
    public void showMediationDebugger() {
        Log.i("AppLovinSdk", "Mediation debugger: muted=" + settings.isMuted() + " extras=" + settings.getExtraParameters());
    }
}

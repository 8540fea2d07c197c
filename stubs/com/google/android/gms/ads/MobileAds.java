// Stand-in for Google Mobile Ads: the SDK's global entry (init, mute, request settings).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Setting: the value in micros (USD) that each impression is paid; set by a test or run. */
    public static long impressionValueMicros = 0;

    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        MAIN.post(() -> {
            if (listener != null) {
                listener.onInitializationComplete(new InitializationStatus() {});
            }
        });
    }

    /**
     * The flag is ignored here. The SDK mutes ad audio with it.
     */
    public static void setAppMuted(boolean muted) {}

    public static void setRequestConfiguration(RequestConfiguration configuration) { requestConfiguration = configuration; }

    public static RequestConfiguration getRequestConfiguration() { return requestConfiguration; }

    /** The answer the stand-in gives a request for a unit: no fill when there is no unit id. */
    static LoadAdError loadError(String adUnitId) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad unit id.", "com.google.android.gms.ads", null);
        }
        return null;
    }

    static ResponseInfo responseInfo(String adUnitId) {
        return new ResponseInfo(adUnitId + "#" + System.nanoTime(), new AdapterResponseInfo("AdMob Network", "", "AdMob (default)", ""));
    }

    static AdValue paidValue() {
        return new AdValue(AdValue.PRECISION_TYPE_ESTIMATED, "USD", impressionValueMicros);
    }
}

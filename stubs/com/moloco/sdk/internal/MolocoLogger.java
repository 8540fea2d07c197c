// Stand-in for the Moloco SDK's logger (com.moloco.sdk.internal.MolocoLogger).
package com.moloco.sdk.internal;

import android.util.Log;

public final class MolocoLogger {
    private MolocoLogger() {
    }

    public static void info(String tag, String message) {
        Log.i("Moloco", tag + ": " + message);
    }

    public static void warn(String tag, String message) {
        Log.w("Moloco", tag + ": " + message);
    }

    public static void warn(String tag, String message, Throwable throwable) {
        Log.w("Moloco", tag + ": " + message, throwable);
    }
}

/*
 * Writes debug messages to logcat under the fixed tag DebugLog.
 */
package util;

import android.util.Log;

/**
 * Debug log lines.
 */
public final class DebugLog {
    private DebugLog() {
    }

    public static void log(String message) {
        Log.d("DebugLog", message);
    }
}

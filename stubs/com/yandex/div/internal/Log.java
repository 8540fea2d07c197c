// Stand-in for DivKit's internal Log (com.yandex.div), which no registry here serves.
package com.yandex.div.internal;

/** DivKit's switchable log, written to android.util.Log while enabled. */
public final class Log {

    /** Off unless a host turns it on. */
    public static volatile boolean enabled;

    private Log() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void e(String tag, String message, Throwable throwable) {
        android.util.Log.e(tag, message, throwable);
    }
}

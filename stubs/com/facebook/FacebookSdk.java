// Stand-in for the Facebook SDK (com.facebook.FacebookSdk): the Facebook service is not here; the SDK's
// settings are taken and not used, and initialisation completes at once.
package com.facebook;

import android.content.Context;

import java.util.concurrent.Executor;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    public interface InitializeCallback {
        void onInitialized();
    }

    public static synchronized void sdkInitialize(Context context, InitializeCallback callback) {
        if (callback != null) {
            callback.onInitialized();
        }
    }

    public static void setExecutor(Executor executor) {
    }

    public static void setIsDebugEnabled(boolean enabled) {
    }

    public static void addLoggingBehavior(LoggingBehavior behavior) {
    }

    public static void setAutoLogAppEventsEnabled(boolean enabled) {
    }

    public static void setAutoInitEnabled(boolean enabled) {
    }

    public static void fullyInitialize() {
    }
}

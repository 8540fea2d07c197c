// Stand-in for the Facebook SDK (com.facebook.FacebookSdk): the Facebook service is not here; the SDK's
// settings are kept and initialisation completes at once.
package com.facebook;

import android.content.Context;

import java.util.EnumSet;
import java.util.concurrent.Executor;

public final class FacebookSdk {
    private static Context applicationContext;
    private static Executor executor;
    private static volatile boolean initialized;
    private static boolean debugEnabled;
    private static boolean autoLogAppEventsEnabled;
    private static boolean autoInitEnabled;
    private static boolean fullyInitialized;
    private static final EnumSet<LoggingBehavior> loggingBehaviors = EnumSet.noneOf(LoggingBehavior.class);

    private FacebookSdk() {
    }

    public interface InitializeCallback {
        void onInitialized();
    }

    public static synchronized void sdkInitialize(Context context, InitializeCallback callback) {
        applicationContext = context.getApplicationContext();
        initialized = true;
        if (callback != null) {
            callback.onInitialized();
        }
    }

    public static void setExecutor(Executor executor) {
        FacebookSdk.executor = executor;
    }

    public static void setIsDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void addLoggingBehavior(LoggingBehavior behavior) {
        synchronized (loggingBehaviors) {
            loggingBehaviors.add(behavior);
        }
    }

    public static void setAutoLogAppEventsEnabled(boolean enabled) {
        autoLogAppEventsEnabled = enabled;
    }

    public static void setAutoInitEnabled(boolean enabled) {
        autoInitEnabled = enabled;
    }

    public static void fullyInitialize() {
        fullyInitialized = true;
    }
}

// Stand-in for the Pangle SDK entry point: init succeeds for a non-empty app id.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PAGSdk {
    private static Context context;
    private static boolean initSuccess;

    public interface PAGInitCallback {
        void success();

        void fail(int code, String message);
    }

    public static void init(Context ctx, PAGConfig config, PAGInitCallback callback) {
        context = ctx;
        initSuccess = config.getAppId() != null && !config.getAppId().isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (initSuccess) {
                callback.success();
            } else {
                callback.fail(4000, "app id is empty");
            }
        });
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static String getSDKVersion() {
        // Fixed text here; Pangle returns its real SDK version.
        return "stand-in";
    }

    /** The context given to init, for the views the ads make. */
    public static Context getContext() {
        return context;
    }
}

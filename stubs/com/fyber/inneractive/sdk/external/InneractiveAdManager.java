// Stand-in for the Fyber Marketplace SDK entry point: initialises for a non-empty app id.
package com.fyber.inneractive.sdk.external;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InneractiveAdManager {
    private static boolean initialized;

    public static void initialize(Context context, String appId, OnFyberMarketplaceInitializedListener listener) {
        // Any non-empty app id counts as valid in this stub, with no server contacted, unlike the
        // Fyber SDK.
        initialized = appId != null && !appId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> listener.onFyberMarketplaceInitialized(initialized
                ? OnFyberMarketplaceInitializedListener.FyberInitStatus.SUCCESSFULLY
                : OnFyberMarketplaceInitializedListener.FyberInitStatus.INVALID_APP_ID));
    }

    public static boolean wasInitialized() {
        return initialized;
    }
}

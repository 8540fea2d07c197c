// Stand-in for the Facebook SDK's deferred app links: Facebook's servers are not here, so the deferred link's target_url is the setting (system property) "facebook.applinks.target_url"; with none, there is no deferred link.
package com.facebook.applinks;

import android.content.Context;
import android.os.Bundle;

public class AppLinkData {
    public static final String TARGET_URL_PROPERTY = "facebook.applinks.target_url";

    private final Bundle argumentBundle;

    private AppLinkData(Bundle argumentBundle) {
        this.argumentBundle = argumentBundle;
    }

    public static void fetchDeferredAppLinkData(Context context, CompletionHandler completionHandler) {
        String targetUrl = System.getProperty(TARGET_URL_PROPERTY);
        AppLinkData appLinkData = null;
        if (targetUrl != null) {
            Bundle bundle = new Bundle();
            bundle.putString("target_url", targetUrl);
            appLinkData = new AppLinkData(bundle);
        }
        // Answers synchronously here; the real SDK answers later on a background thread.
        completionHandler.onDeferredAppLinkDataFetched(appLinkData);
    }

    public Bundle getArgumentBundle() {
        return argumentBundle;
    }

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }
}

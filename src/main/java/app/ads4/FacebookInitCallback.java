/*
 * After the Facebook SDK reports it is initialized, turns on automatic event logging and
 * auto-init, then finishes full initialization.
 */
package app.ads4;

import com.facebook.FacebookSdk;
import com.facebook.appevents.b.AdSourceUtils;

import logging.Logger2;

public final class FacebookInitCallback implements FacebookSdk.InitializeCallback {
    @Override
    public final void onInitialized() {
        Logger2.log("onInitialized");
        FacebookSdk.setAutoLogAppEventsEnabled(true);
        FacebookSdk.setAutoInitEnabled(true);
        FacebookSdk.fullyInitialize();
        FacebookStartListener facebookStartListener = SdkManager.facebookStartListener;
        // The listener is optional; the AdSourceUtils call below runs either way.
        if (facebookStartListener != null) {
            facebookStartListener.startFb();
        }
        AdSourceUtils.callFacebookApi_java();
    }
}

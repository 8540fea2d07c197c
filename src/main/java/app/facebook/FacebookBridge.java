/*
 * Holds the app's Facebook SDK state in static fields and sets it up once through initData.
 * initData initializes the SDK on a one-thread executor with the application context. It then
 * creates the event logger and the shared callback manager, a login callback, token and profile
 * trackers, and a share dialog callback. activity must be set before initData runs, since several
 * steps read it.
 */
package app.facebook;

import android.app.Activity;

import app.ads2.BidMachineHelper;
import app.ads4.SdkManager;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.share.widget.ShareDialog;

import java.util.concurrent.Executors;

import logging.Logger2;

public abstract class FacebookBridge {

    public static Activity activity;

    public static final String[] configValues = new String[5];
    public static CallbackManager callbackManager;

    public static ProfileListener profileListener;
    public static AccessTokenListener tokenListener;
    public static AppEventsLogger eventsLogger;

    public static boolean paused;
    public static boolean initialized;

    public static void initData() {
        // The flag makes later calls return at once. It is set only after sdkInitialize returns,
        // so a throw before that point leaves it false and a later call starts over.
        if (initialized) {
            return;
        }
        Logger2.log("Facebook:initData");
        // A fixed pool of one thread makes the SDK run its background work one task at a time.
        FacebookSdk.setExecutor(Executors.newFixedThreadPool(1));
        FacebookSdk.sdkInitialize(activity.getApplicationContext(), SdkManager.facebookInitCallback);
        initialized = true;
        eventsLogger = AppEventsLogger.newLogger(activity);
        callbackManager = CallbackManager.Factory.create();
        // Login and share results are both registered on the same callbackManager created just
        // above.
        LoginManager.getInstance().registerCallback(callbackManager, new BidMachineHelper(0));
        tokenListener = new AccessTokenListener();
        AccessToken.getCurrentAccessToken();
        profileListener = new ProfileListener();
        final ShareDialog dialog = new ShareDialog(activity);
        dialog.registerCallback(callbackManager, new ShareCallback());
        if (paused) {
            if (!initialized) {
                paused = true;
                return;
            }
            Logger2.log("onPause");
        }
    }

}

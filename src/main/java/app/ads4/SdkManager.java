/*
 * Holds the static activity, Facebook init callback, optional start listener and consent manager
 * that the ads4 classes share. setDebugMode copies one flag into Logger2, the Facebook SDK and
 * IAPLogger, and adds Facebook app-event logging only when the flag is on. requestConsentInfo asks
 * the consent manager's consent information for an update at most once per manager, and only after
 * both activity and consentManager are set.
 */
package app.ads4;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.ironsource.G1_2;
import com.belvalix.iap.IAPLogger;

import java.util.ArrayList;

import app.network.AdIdStore;
import consent.ConsentFailureListener;
import consent.ConsentManager;
import consent.ConsentSuccessListener;
import logging.Logger2;

import org.cocos2dx.cpp.AppActivity;

public abstract class SdkManager {
    public static AppActivity activity = null;
    public static final ArrayList pendingCallbacks = new ArrayList();
    public static final ArrayList pendingEvents = new ArrayList();
    public static final ArrayList pendingRequests = new ArrayList();
    public static final FacebookInitCallback facebookInitCallback = new FacebookInitCallback();
    public static FacebookStartListener facebookStartListener = null;
    public static ConsentManager consentManager;

    public static void setDebugMode(boolean isDebugMode) {
        Logger2.debugEnabled = isDebugMode;
        Logger2.debugEnabled = isDebugMode;
        Logger2.debugEnabled = isDebugMode;
        FacebookSdk.setIsDebugEnabled(isDebugMode);
        if (isDebugMode) {
            Logger2.log("测试标准事件");
            FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        }
        boolean adIdEnabled = AdIdStore.enabled;
        IAPLogger.setIsEnable(isDebugMode);
    }

    public static void requestConsentInfo() {
        G1_2 callbackHolder;
        // Nothing is recorded on this early return, so a later call made after setup still goes
        // ahead.
        if (activity == null || consentManager == null) {
            return;
        }
        callbackHolder = new G1_2(3);

        ConsentManager consentManager = SdkManager.consentManager;
        if (consentManager.requested) {
            return;
        }
        // The flag is set before the request, so a repeat call returns early even while the first
        // request is pending; it is not reset here, so a failed request is not retried.
        consentManager.requested = true;
        // Both listeners get the same manager, the same G1_2 and 0, so either outcome is handled
        // through them.
        consentManager.consentInformation.requestConsentInfoUpdate(consentManager.activity, consentManager.params, new ConsentSuccessListener(consentManager, callbackHolder, 0), new ConsentFailureListener(consentManager, callbackHolder, 0));
    }
}

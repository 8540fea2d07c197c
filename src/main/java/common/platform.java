/*
 * Bridges the Cocos2d-x native game to Android and SDK services: analytics and attribution events
 * for Facebook, Adjust, TikTok and Firebase, key-value storage in shared preferences, local
 * notifications, Play Games sign-in and saved games, in-app review, store pages and device facts.
 * Most methods use the activity stored by init without a null check, so init must run before them.
 * Results go back to the native side through CallNative. The flag mIsGameLaunchFinished gates that
 * traffic: messages are dropped and a notification click is held until setGameLaunchFinished runs.
 * Preference rewrites follow a fixed order: prepareReloadUserDefault first, then
 * wroteToUserDefaultFileSuccess or wroteToUserDefaultFileFailed to drop or restore the backups.
 */
package common;

import playcore.PlayCoreLogger;
import playcore.ReviewRequestRunnable;
import playcore.ServiceConnector;

import executor.EventDispatchTask;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.s0_2;

import app.ads2.TaggedCallback;

import app.startup.StartupTask;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustEvent;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewInfo;
import com.ironsource.G1_2;
import com.belvalix.google.RedFirebaseAnalytics;
import com.tencent.bugly.proguard.D_2;
import com.tiktok.util.JSON;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.facebook.FacebookBridge;

import referrer.ReferrerTracker;

import app.ads4.AppUtils;
import app.ads4.SdkManager;

import support.AesCipher;
import logging.Logger2;
import support.NotificationEntry;
import support.NotificationScheduler;

import app.network.AdIdStore;

import eventsender.TiktokEventSender;

import app.snapshot.AuthResultHandler;
import app.snapshot.SnapshotConflictHandler;
import app.snapshot.SnapshotDraft;
import app.snapshot.SnapshotResult;

import listeners.TaskResultListener;

import remoteconfig.ConfigActivation;
import remoteconfig.ConfigHolder;

import configfetch.ConfigFetcher;

import fetching.FetchContinuation;

import handlers.ResultHandler;

import completion.ResultCallback;

import runnables.TiktokInitRunnable;

import review.ReviewFlowException;
import review.ReviewRequestTask;
import review.ReviewRequester;
import review.ReviewService;

import reviewerrors.ReviewErrorMessages;

import files.FileNameUtils;

import strings.StringConcat;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.json.JSONObject;

import tracking.TrackEvent;

import sdk.EventTracker;
import sdk.RemoteConfigHolder;

import sdkregistry.TrackerRegistry;

import ad.vast.TaskRunnable;

import updates.DialogParams;

import bundles.BundleFactory;

import trackingparams.CurrencyType;
import trackingparams.EventBuilder;

/**
 * All members are static, so the class keeps one shared state for the whole process rather than
 * per instance.
 */
public class platform {
    /**
     * Maps the ad network name given to sendAdjustAdRevenue to the source string that Adjust
     * reports. Names that are not listed fall back to "publisher_sdk".
     */
    private static final Map<String, String> AD_NETWORK_SOURCE_MAP;
    /**
     * Preference key of an int flag read by getLocalSharedDeviceId. While it is 0, a missing
     * storage permission is requested instead of falling back to a new random id.
     */
    public static final String SP_KEY_UserPermission_WriteExternalStorage = "diu_did_up_293";
    /**
     * Legacy preference file whose entries convertOldKVData hands to native code. It is also one
     * of the three names in sUsedSPs.
     */
    private static final String cocos2dxPrefsFile = "Cocos2dxPrefsFile";
    /**
     * Activity handed in by init. Most methods dereference it directly, so calling them before
     * init throws a NullPointerException.
     */
    public static Activity mActivity;
    /**
     * Cipher created lazily on the first getStringForAES call and reused after that.
     */
    public static AesCipher mAes;
    /**
     * Set once by setGameLaunchFinished. Until then SendMessage2Cpp drops messages and
     * handleNotificationIntent keeps a click in the pending fields.
     */
    public static boolean mIsGameLaunchFinished;
    /**
     * One-shot guard for forceUpdateGame. Once true, later calls do nothing for the rest of the
     * process.
     */
    public static boolean isForceUpdateGame;
    /**
     * Created at most once by createTiktokSender. dispatchTiktokEvent needs it to be set, and
     * sendTiktokEvent only logs an error while it is null.
     */
    private static TiktokEventSender tiktokEventSender;
    /**
     * Names of the preference files that prepareReloadUserDefault backs up and the two
     * wroteToUserDefaultFile methods restore or clean up. Each name maps to <name>.xml under the
     * shared_prefs folder.
     */
    static final Set<String> sUsedSPs;
    /**
     * Notification id of a click that arrived before launch finished. Only the latest such click
     * is kept, because a second one overwrites it.
     */
    private static String mPendingNotificationId;
    /**
     * Extras of the pending click with their user_data_ prefix removed. They are cleared together
     * with mPendingNotificationId.
     */
    private static Map<String, String> mPendingNotificationUserData;

    static {
        AbstractMap linkedTreeMap = new com.tencent.bugly.proguard.c_2();
        // Keys are the network names that callers pass and values are the source strings sent to
        // Adjust. The mopub entry maps to itself without an _sdk suffix.
        linkedTreeMap.put("applovin", "applovin_max_sdk");
        linkedTreeMap.put("admob", "admob_sdk");
        linkedTreeMap.put("ironsource", "ironsource_sdk");
        linkedTreeMap.put("admost", "admost_sdk");
        linkedTreeMap.put("unity", "unity_sdk");
        linkedTreeMap.put("helium_chartboost", "helium_chartboost_sdk");
        linkedTreeMap.put("adx", "adx_sdk");
        linkedTreeMap.put("publisher", "publisher_sdk");
        linkedTreeMap.put("tradplus", "tradplus_sdk");
        linkedTreeMap.put("topon", "topon_sdk");
        linkedTreeMap.put("mopub", "mopub");
        AD_NETWORK_SOURCE_MAP = linkedTreeMap;
        mAes = null;
        mIsGameLaunchFinished = false;
        isForceUpdateGame = false;
        // Only these three files take part in the backup and restore steps. A preference file used
        // elsewhere must be added here to be covered.
        StringHashSet usedSPs = new StringHashSet();
        usedSPs.add(cocos2dxPrefsFile);
        usedSPs.add("Cocos2dxPrefsFiles");
        usedSPs.add("Cocos2dxPrefsFileIAP");
        sUsedSPs = usedSPs;
        // No notification click is pending when the class loads.
        mPendingNotificationId = null;
        mPendingNotificationUserData = null;
    }

    /**
     * Logs a purchase in KRW worth adWorth. Nothing is sent unless the bridge is initialized. Any
     * exception is swallowed.
     */
    public static void EventUserAdWorthChanged(float adWorth) {
        if (FacebookBridge.initialized) {
            try {
                if (FacebookBridge.eventsLogger != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("fb_content", "[{\"id\": \"" + "9527" + "\", \"quantity\": 1}]");
                    bundle.putInt("fb_num_items", 1);
                    bundle.putString("fb_content_type", "product");
                    bundle.putString("fb_content_id", "001");
                    bundle.putString("fb_currency", "KRW");
                    // The float is widened to double before BigDecimal.valueOf, so a worth of 0.1f
                    // is logged as 0.10000000149011612, not 0.1.
                    FacebookBridge.eventsLogger.logPurchase(BigDecimal.valueOf((double) adWorth), Currency.getInstance("KRW"), bundle);
                }
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Sends one of a fixed set of Facebook app events, chosen by index. The value adWorth is used only
     * by the cases that pass it on. The rate, cart, wishlist, Subscribe and StartTrial cases
     * always send 1.0, whatever adWorth is. Nothing is sent unless the bridge is initialized and has a
     * logger.
     */
    public static void EventUserAdWorthEventAllIn1(int eventIndex, float adWorth) {
        // Index values outside 1 to 23 reach the default case and send nothing.
        if (FacebookBridge.initialized && FacebookBridge.eventsLogger != null) {
            String.format("event index = %d , send worth = %f", new Object[]{Integer.valueOf(eventIndex), Float.valueOf(adWorth)});
            switch (eventIndex) {
                case 1:
                    Bundle bundle1 = s0_2.k("fb_content_type", "product", "fb_content_id", "001");
                    bundle1.putString("fb_content", "[{\"id\": \"" + "9527" + "\", \"quantity\": 1}]");
                    bundle1.putInt("fb_max_rating_value", 5);
                    FacebookBridge.eventsLogger.logEvent("fb_mobile_rate", 1.0d, bundle1);
                    return;
                // The level, registration, checkout, search, tutorial, payment-info, spent-credits
                // and content-view cases pass adWorth as the event value, widened from float the
                // same way.
                case 2:
                    Bundle bundle2 = s0_2.k("fb_level", "001", "fb_currency", "USD");
                    FacebookBridge.eventsLogger.logEvent("fb_mobile_level_achieved", (double) adWorth, bundle2);
                    return;
                case 3:
                    Bundle bundle3 = s0_2.k("fb_registration_method", "Facebook", "fb_currency", "USD");
                    FacebookBridge.eventsLogger.logEvent("fb_mobile_complete_registration", (double) adWorth, bundle3);
                    return;
                case 4:
                    Bundle bundle4 = s0_2.k("fb_content_type", "product", "fb_content_id", "001");
                    bundle4.putString("fb_content", "[{\"id\": \"" + "9527" + "\", \"quantity\": 1}]");
                    bundle4.putString("fb_currency", "USD");
                    FacebookBridge.eventsLogger.logEvent("fb_mobile_add_to_cart", 1.0d, bundle4);
                    return;
                case 5:
                    Bundle bundle5 = s0_2.k("fb_content_type", "product", "fb_content_id", "001");
                    bundle5.putString("fb_content", "[{\"id\": \"" + "9527" + "\", \"quantity\": 1}]");
                    bundle5.putString("fb_currency", "USD");
                    FacebookBridge.eventsLogger.logEvent("fb_mobile_add_to_wishlist", 1.0d, bundle5);
                    return;
                case 6:
                    Bundle bundle6 = s0_2.k("fb_order_id", "EventEvery10m", "fb_currency", "USD");
                    FacebookBridge.eventsLogger.logEvent("Subscribe", 1.0d, bundle6);
                    return;
                case 7:
                    Bundle bundle7 = s0_2.k("fb_order_id", "Facebook001", "fb_currency", "USD");
                    FacebookBridge.eventsLogger.logEvent("StartTrial", 1.0d, bundle7);
                    return;
                case 8:
                    Bundle bundle = new Bundle();
                    bundle.putString("fb_content", "[{\"id\": \"" + "9527" + "\", \"quantity\": 1}]");
                    bundle.putInt("fb_num_items", 1);
                    bundle.putString("fb_content_type", "product");
                    bundle.putString("fb_content_id", "001");
                    bundle.putString("fb_currency", "USD");
                    // The purchase case goes through logPurchase in USD, whereas
                    // EventUserAdWorthChanged sends the same item bundle in KRW.
                    FacebookBridge.eventsLogger.logPurchase(BigDecimal.valueOf((double) adWorth), Currency.getInstance("USD"), bundle);
                    return;
                case 9:
                    Bundle bundle9 = s0_2.k("fb_content_type", "product", "fb_content_id", "001");
                    bundle9.putString("fb_content", "[{\"id\": \"" + "9527" + "\", \"quantity\": 1}]");
                    bundle9.putInt("fb_num_items", 1);
                    bundle9.putInt("fb_payment_info_available", 1);
                    bundle9.putString("fb_currency", "USD");
                    FacebookBridge.eventsLogger.logEvent("fb_mobile_initiated_checkout", (double) adWorth, bundle9);
                    return;
                case 10:
                    Bundle bundle10 = s0_2.k("fb_content_type", "product", "fb_search_string", "facebook001");
                    bundle10.putString("fb_currency", "USD");
                    bundle10.putInt("fb_success", 1);
                    FacebookBridge.eventsLogger.logEvent("fb_mobile_search", (double) adWorth, bundle10);
                    return;
                case 11:
                    Bundle bundle11 = new Bundle();
                    bundle11.putInt("fb_success", 1);
                    bundle11.putString("fb_content_id", "123456789");
                    bundle11.putString("fb_content", "[{\"id\": \"" + "9527" + "\", \"quantity\": 1}]");
                    bundle11.putString("fb_currency", "USD");
                    FacebookBridge.eventsLogger.logEvent("fb_mobile_tutorial_completion", (double) adWorth, bundle11);
                    return;
                case 12:
                    Bundle bundle12 = new Bundle();
                    bundle12.putString("fb_currency", "USD");
                    bundle12.putInt("fb_success", 1);
                    FacebookBridge.eventsLogger.logEvent("fb_mobile_add_payment_info", (double) adWorth, bundle12);
                    return;
                case 13:
                    Bundle bundle13 = s0_2.k("fb_currency", "USD", "fb_content_type", "product");
                    bundle13.putString("fb_content_id", "123456789");
                    bundle13.putString("fb_content", "[{\"id\": \"" + "9527" + "\", \"quantity\": 1}]");
                    FacebookBridge.eventsLogger.logEvent("fb_mobile_spent_credits", (double) adWorth, bundle13);
                    return;
                case 14:
                    Bundle bundle14 = s0_2.k("fb_content_type", "product", "fb_content_id", "123456789");
                    bundle14.putString("fb_content", "[{\"id\": \"" + "9527" + "\", \"quantity\": 1}]");
                    bundle14.putString("fb_currency", "USD");
                    FacebookBridge.eventsLogger.logEvent("fb_mobile_content_view", (double) adWorth, bundle14);
                    return;
                case 15:
                    // Cases 15 to 19 log named events with no value, and only 15 to 17 attach a
                    // one-entry bundle.
                    FacebookBridge.eventsLogger.logEvent("fb_mobile_achievement_unlocked", BundleFactory.create("fb_description", "login5days and play"));
                    return;
                case 16:
                    FacebookBridge.eventsLogger.logEvent("AdClick", BundleFactory.create("ad_type", "0005"));
                    return;
                case 17:
                    FacebookBridge.eventsLogger.logEvent("AdImpression", BundleFactory.create("ad_type", "0005"));
                    return;
                case 18:
                    FacebookBridge.eventsLogger.logEvent("Contact");
                    return;
                case 19:
                    FacebookBridge.eventsLogger.logEvent("CustomizeProduct");
                    return;
                case 20:
                    FacebookBridge.eventsLogger.logEvent("Donate");
                case 21:
                    FacebookBridge.eventsLogger.logEvent("FindLocation");
                case 22:
                    FacebookBridge.eventsLogger.logEvent("Schedule");
                    break;
                case 23:
                    break;
                default:
                    return;
            }
            // Reached only by breaking out of the switch. Case 23 sends SubmitApplication and
            // nothing else.
            FacebookBridge.eventsLogger.logEvent("SubmitApplication");
        }
    }

    /**
     * Sends StartTrial with a fixed value of 0.1, using the same bundle that case 7 of
     * EventUserAdWorthEventAllIn1 sends with 1.0.
     */
    public static void EventUserAdWorthGet0005() {
        if (FacebookBridge.initialized && FacebookBridge.eventsLogger != null) {
            FacebookBridge.eventsLogger.logEvent("StartTrial", 0.1d, s0_2.k("fb_order_id", "Facebook001", "fb_currency", "USD"));
        }
    }

    /**
     * Sends eventName with the raw parameter text under fb_customer_event_param and no value. An
     * empty eventName sends nothing, and an empty parameter is sent as "null". A null argument
     * throws inside the try and is swallowed, so nothing is sent.
     */
    public static void EventUserAdWorthLogCustomerEvent(String eventName, String eventParameter) {
        try {
            if (FacebookBridge.eventsLogger != null && !eventName.isEmpty()) {
                if (eventParameter.isEmpty()) {
                    eventParameter = "null";
                }
                Bundle bundle = new Bundle();
                bundle.putString("fb_customer_event_param", eventParameter);
                FacebookBridge.eventsLogger.logEvent(eventName, bundle);
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Sends a rating event with value 1.0 and a maximum rating of 5, the same bundle as case 1 of
     * EventUserAdWorthEventAllIn1. Exceptions from the logger are swallowed.
     */
    public static void EventUserDay0Mins20() {
        if (FacebookBridge.initialized) {
            try {
                if (FacebookBridge.eventsLogger != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("fb_content_type", "product");
                    bundle.putString("fb_content_id", "001");
                    bundle.putString("fb_content", "[{\"id\": \"" + "9527" + "\", \"quantity\": 1}]");
                    bundle.putInt("fb_max_rating_value", 5);
                    FacebookBridge.eventsLogger.logEvent("fb_mobile_rate", 1.0d, bundle);
                }
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Sends a level event with no value and no currency, unlike case 2 of
     * EventUserAdWorthEventAllIn1, which adds both.
     */
    public static void EventUserDay0Mins40() {
        if (FacebookBridge.initialized) {
            try {
                if (FacebookBridge.eventsLogger != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("fb_level", "001");
                    FacebookBridge.eventsLogger.logEvent("fb_mobile_level_achieved", bundle);
                }
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Sends a registration event with no value. Exceptions are swallowed.
     */
    public static void EventUserDay0Mins60() {
        if (FacebookBridge.initialized) {
            try {
                if (FacebookBridge.eventsLogger != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("fb_registration_method", "Facebook");
                    FacebookBridge.eventsLogger.logEvent("fb_mobile_complete_registration", bundle);
                }
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Sends the wishlist event with value 0.1. This method has no try block, so an exception from
     * the logger reaches the caller.
     */
    public static void EventUserDay1Login() {
        if (FacebookBridge.initialized && FacebookBridge.eventsLogger != null) {
            Bundle bundle = s0_2.k("fb_content_type", "product", "fb_content_id", "001");
            bundle.putString("fb_content", "[{\"id\": \"" + "9527" + "\", \"quantity\": 1}]");
            bundle.putString("fb_currency", "USD");
            FacebookBridge.eventsLogger.logEvent("fb_mobile_add_to_wishlist", 0.1d, bundle);
        }
    }

    /**
     * Sends the add-to-cart event with value 0.1 in USD. Exceptions are swallowed.
     */
    public static void EventUserDay1Mins120() {
        if (FacebookBridge.initialized) {
            try {
                if (FacebookBridge.eventsLogger != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("fb_content_type", "product");
                    bundle.putString("fb_content_id", "001");
                    bundle.putString("fb_content", "[{\"id\": \"" + "9527" + "\", \"quantity\": 1}]");
                    bundle.putString("fb_currency", "USD");
                    FacebookBridge.eventsLogger.logEvent("fb_mobile_add_to_cart", 0.1d, bundle);
                }
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Sends Subscribe with value 0.1. The bundle matches case 6 of EventUserAdWorthEventAllIn1,
     * which sends 1.0 instead.
     */
    public static void EventUserEvery10Mins() {
        if (FacebookBridge.initialized) {
            try {
                if (FacebookBridge.eventsLogger != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("fb_order_id", "EventEvery10m");
                    bundle.putString("fb_currency", "USD");
                    FacebookBridge.eventsLogger.logEvent("Subscribe", 0.1d, bundle);
                }
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Logs a Facebook event with value 1.0. If eventParameter is a JSON object, each top-level key becomes a
     * bundle string. Text that is not JSON is only logged, and the raw eventParameter is still attached as
     * "fb_customer_event_param". An empty eventParameter is sent as the text "null". An empty event name
     * sends nothing.
     */
    public static void EventUserLogCustomerEvent(String eventName, String eventParameter) {
        try {
            if (FacebookBridge.eventsLogger != null && !eventName.isEmpty()) {
                if (eventParameter.isEmpty()) {
                    eventParameter = "null";
                }
                Bundle bundle = new Bundle();
                HashMap<String, String> hashMap = new HashMap<>();
                try {
                    JSONObject jSONObject = new JSONObject(eventParameter);
                    Iterator<String> keys = jSONObject.keys();
                    while (keys.hasNext()) {
                        String next = keys.next();
                        // Android's JSONObject.getString turns a non-string value into text, so
                        // {"level":3} yields "3" and a nested object yields its JSON text.
                        hashMap.put(next, jSONObject.getString(next));
                    }
                } catch (JSONException e10) {
                    // Text that is not a JSON object, such as "abc" or the "null" substituted
                    // above, ends up here. The bundle then holds only the raw parameter.
                    Logger2.log(e10.getMessage());
                }
                for (Map.Entry<String, String> entry : hashMap.entrySet()) {
                    bundle.putString(entry.getKey(), entry.getValue());
                }
                // Put after the parsed keys, so a JSON key that is itself named
                // fb_customer_event_param is overwritten by the whole raw text.
                bundle.putString("fb_customer_event_param", eventParameter);
                FacebookBridge.eventsLogger.logEvent(eventName, 1.0d, bundle);
            }
        } catch (Exception unused) {
        }
    }

    public static void SendGoogleAnalyticsEventLog(String eventName, String jsonString) {
        RedFirebaseAnalytics.SendGoogleAnalyticsEventLog(eventName, jsonString);
    }

    /**
     * Messages sent before setGameLaunchFinished are dropped, not queued, unlike notification
     * clicks.
     */
    public static void SendMessage2Cpp(String key, String value) {
        if (mIsGameLaunchFinished) {
            CallNative.nativeSendMessage2Cpp(key, value);
        }
    }

    public static void SetGoogleAnalyticsUserID(String userId) {
        RedFirebaseAnalytics.setUserID(userId);
    }

    /**
     * Stores the id under diu_did_21038 and returns it, so each branch of getLocalSharedDeviceId
     * can save and return in one statement.
     */
    private static String _getLocalSharedDeviceIdSaveID(String deviceId) {
        setStringForKey("diu_did_21038", deviceId);
        return deviceId;
    }

    public static void autoShowGDPRBanner() {
    }

    /**
     * Cancels each scheduled entry, then clears the app's posted notifications, then empties the
     * map. The keys are copied first, so the loop stays valid even if cancel removes entries from
     * the map. A null mActivity throws at the getSystemService call even when the map is empty.
     */
    public static void cancelAllNotifications() {
        Activity activity = mActivity;
        HashMap notifications = NotificationScheduler.notifications;
        ArrayList<String> arrayList = new ArrayList<String>(notifications.keySet());
        for (String cancel : arrayList) {
            NotificationScheduler.cancel(activity, cancel);
        }
        // cancelAll removes every notification this app has posted, not only those recorded in the
        // map.
        NotificationManager notificationManager = (NotificationManager) activity.getSystemService("notification");
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
        notifications.clear();
    }

    public static void cancelNotification(String notificationId) {
        NotificationScheduler.cancel(mActivity, notificationId);
    }

    /**
     * The check runs asynchronously. Its result goes to a TaskResultListener, and this method
     * returns at once.
     */
    public static void checkGameServiceLoginStatus() {
        PlayGames.getGamesSignInClient(mActivity).isAuthenticated().addOnCompleteListener(new TaskResultListener(17));
    }

    /**
     * Reports the current permission state to native code. From API 33 the POST_NOTIFICATIONS
     * runtime permission decides, and any result other than 0 (PERMISSION_GRANTED) counts as
     * denied. Below that, the user's app-level notification setting decides.
     */
    public static void checkNotificationPermission() {
        Activity activity = mActivity;
        HashMap notifications = NotificationScheduler.notifications;
        boolean granted = true;
        if (Build.VERSION.SDK_INT >= 33) {
            if (activity.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0) {
                granted = false;
            }
        } else {
            granted = ((NotificationManager) activity.getSystemService("notification")).areNotificationsEnabled();
        }
        CallNative.nativeNotificationPermissionResult(granted);
    }

    /**
     * Hands each entry of the legacy preference file to native code by type. Only int, String,
     * float and boolean values are converted, so long and string-set entries are skipped. The
     * legacy file is read but not changed.
     */
    public static void convertOldKVData() {
        Map<String, ?> all = mActivity.getSharedPreferences(cocos2dxPrefsFile, 0).getAll();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof Integer) {
                CallNative.nativeConvertOldKVDataInt(key, ((Integer) value).intValue());
            } else if (value instanceof String) {
                CallNative.nativeConvertOldKVDataString(key, (String) value);
            } else if (value instanceof Float) {
                CallNative.nativeConvertOldKVDataFloat(key, ((Float) value).floatValue());
            } else if (value instanceof Boolean) {
                CallNative.nativeConvertOldKVDataBool(key, ((Boolean) value).booleanValue());
            }
        }
    }

    /**
     * Creates the sender only once. A later call with other ids keeps the first sender.
     */
    private static void createTiktokSender(String appId, String tiktokAppId) {
        if (tiktokEventSender == null) {
            tiktokEventSender = new TiktokEventSender(mActivity, appId, tiktokAppId);
        }
    }

    /**
     * The forced and the normal save both report through the same native callback with the same
     * fields.
     */
    private static void dispatchForceSaveResult(SnapshotResult result) {
        CallNative.nativeSaveSnapshotResult(result.success, result.message, result.savedAt, result.conflict, result.contents, result.description, result.progressValue, result.lastModified, result.playedTime);
    }

    /**
     * Passes each field of the loaded snapshot to native code in one call.
     */
    private static void dispatchLoadResult(SnapshotDraft draft) {
        CallNative.nativeLoadSnapshotResult(draft.success, draft.message, draft.description, draft.contents, draft.progress, draft.lastModified, draft.snapshotName);
    }

    private static void dispatchSaveResult(SnapshotResult result) {
        CallNative.nativeSaveSnapshotResult(result.success, result.message, result.savedAt, result.conflict, result.contents, result.description, result.progressValue, result.lastModified, result.playedTime);
    }

    /**
     * Builds a TikTok event for eventName and hands it to the registered tracker. AddToCart,
     * AddToWishlist and Checkout build a TrackEvent with a nested event. InAppAdImpr and Purchase
     * build a plain JSON object, and any other name sends only currency and value under its own
     * name. When TrackerRegistry.tracker is null, the event is dropped without notice.
     */
    public static void dispatchTiktokEvent(String eventName, float value) {
        // fails fast when the sender has not been created
        tiktokEventSender.getClass();
        if ("AddToCart".equals(eventName)) {
            TrackEvent event = new TrackEvent("AddToCart", 5);
            if (!TextUtils.isEmpty("ad_revenue")) {
                event.putProperty("ad_revenue", "description");
            }
            event.putProperty(CurrencyType.USD, "currency");
            // The float is widened to double, so a value of 0.1f goes out as 0.10000000149011612.
            Double valueOf = Double.valueOf((double) value);
            // A failure to add a field is swallowed, so the event is still sent without that
            // field.
            try {
                JSON.putObject((JSONObject) event.params, "value", valueOf);
            } catch (Throwable unused) {
            }
            EventBuilder create = EventBuilder.create();
            create.eventType = "ad_show";
            create.category = "game";
            create.label = "ad_show_brand";
            create.value = value;
            create.recordable = true;
            create.count = 1;
            create.enabled = true;
            create.description = "ad show content";
            event.addEvent(create.build());
            if (!TextUtils.isEmpty("AD")) {
                event.putProperty("AD", "content_type");
            }
            // Name, params and tag are read back from the built TrackEvent to make the tracker
            // call.
            String name = (String) event.eventName;
            JSONObject jSONObject = (JSONObject) event.params;
            String tag = (String) event.tag;
            EventTracker tracker = TrackerRegistry.tracker;
            if (tracker != null) {
                tracker.track(name, jSONObject, tag, false);
            }
        } else if ("InAppAdImpr".equals(eventName)) {
            JSONObject build = JSON.build();
            try {
                JSON.putObject(build, "currency", CurrencyType.USD);
            } catch (Throwable unused2) {
            }
            Double valueOf2 = Double.valueOf((double) value);
            try {
                JSON.putObject(build, "value", valueOf2);
            } catch (Throwable unused3) {
            }
            EventTracker tracker2 = TrackerRegistry.tracker;
            if (tracker2 != null) {
                tracker2.track("InAppAdImpr", build, null, false);
            }
        } else if ("Purchase".equals(eventName)) {
            // Purchase adds fixed content_id, content_type and description fields and passes an
            // empty tag, while InAppAdImpr and the fallback pass a null tag.
            JSONObject build2 = JSON.build();
            try {
                JSON.putObject(build2, "currency", CurrencyType.USD);
            } catch (Throwable unused4) {
            }
            Double valueOf3 = Double.valueOf((double) value);
            try {
                JSON.putObject(build2, "value", valueOf3);
            } catch (Throwable unused5) {
            }
            if (!TextUtils.isEmpty("ad_show_revenue")) {
                try {
                    JSON.putObject(build2, "content_id", "ad_show_revenue");
                } catch (Throwable unused6) {
                }
            }
            if (!TextUtils.isEmpty("ad_show")) {
                try {
                    JSON.putObject(build2, "content_type", "ad_show");
                } catch (Throwable unused7) {
                }
            }
            if (!TextUtils.isEmpty("from_ad")) {
                try {
                    JSON.putObject(build2, "description", "from_ad");
                } catch (Throwable unused8) {
                }
            }
            EventTracker tracker3 = TrackerRegistry.tracker;
            if (tracker3 != null) {
                tracker3.track("Purchase", build2, "", false);
            }
        } else if ("AddToWishlist".equals(eventName)) {
            TrackEvent event2 = new TrackEvent("AddToWishlist", 5);
            if (!TextUtils.isEmpty("ad_revenue")) {
                event2.putProperty("ad_revenue", "description");
            }
            event2.putProperty(CurrencyType.USD, "currency");
            Double valueOf4 = Double.valueOf((double) value);
            try {
                JSON.putObject((JSONObject) event2.params, "value", valueOf4);
            } catch (Throwable unused9) {
            }
            EventBuilder create2 = EventBuilder.create();
            create2.eventType = "ad_show";
            create2.category = "game";
            create2.label = "ad_show_brand";
            create2.value = value;
            create2.recordable = true;
            create2.count = 1;
            create2.enabled = true;
            create2.description = "ad show content";
            event2.addEvent(create2.build());
            if (!TextUtils.isEmpty("AD")) {
                event2.putProperty("AD", "content_type");
            }
            String name = (String) event2.eventName;
            JSONObject jSONObject2 = (JSONObject) event2.params;
            String tag = (String) event2.tag;
            EventTracker tracker4 = TrackerRegistry.tracker;
            if (tracker4 != null) {
                tracker4.track(name, jSONObject2, tag, false);
            }
        } else if ("Checkout".equals(eventName)) {
            // Checkout follows the AddToCart pattern, with its own fixed strings in place of the
            // ad-show ones.
            TrackEvent event3 = new TrackEvent("Checkout", 5);
            if (!TextUtils.isEmpty("lv")) {
                event3.putProperty("lv", "description");
            }
            event3.putProperty(CurrencyType.USD, "currency");
            Double valueOf5 = Double.valueOf((double) value);
            try {
                JSON.putObject((JSONObject) event3.params, "value", valueOf5);
            } catch (Throwable unused10) {
            }
            EventBuilder create3 = EventBuilder.create();
            create3.eventType = "lv";
            create3.category = "lv";
            create3.label = "lv";
            create3.value = value;
            create3.recordable = true;
            create3.count = 1;
            create3.enabled = true;
            create3.description = "lv";
            event3.addEvent(create3.build());
            if (!TextUtils.isEmpty("LV")) {
                event3.putProperty("LV", "content_type");
            }
            String name = (String) event3.eventName;
            JSONObject jSONObject3 = (JSONObject) event3.params;
            String tag = (String) event3.tag;
            EventTracker tracker5 = TrackerRegistry.tracker;
            if (tracker5 != null) {
                tracker5.track(name, jSONObject3, tag, false);
            }
        } else {
            // Any other name, for example "Subscribe", is sent as given with only currency and
            // value.
            JSONObject build3 = JSON.build();
            try {
                JSON.putObject(build3, "currency", CurrencyType.USD);
            } catch (Throwable unused11) {
            }
            Double valueOf6 = Double.valueOf((double) value);
            try {
                JSON.putObject(build3, "value", valueOf6);
            } catch (Throwable unused12) {
            }
            EventTracker tracker6 = TrackerRegistry.tracker;
            if (tracker6 != null) {
                tracker6.track(eventName, build3, (String) null, false);
            }
        }
    }

    private static void ignoreEvaluateResult(Task task) {
    }

    /**
     * On success, the review info is used to launch the in-app review flow on the stored activity.
     * On failure, whatever the exception, this app's own store page opens instead through
     * showSelfMarket.
     */
    private static void completeReviewFlow(ReviewRequester requester, Task task) {
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            Activity activity = mActivity;
            ((com.google.android.play.core.review.b_2) requester).a(activity, reviewInfo)
                    .addOnCompleteListener(new com.unity3d.ads.core.data.datasource.a_2(3));
            return;
        }
        Exception exception = task.getException();
        if (exception instanceof ReviewFlowException) {
            ((ReviewFlowException) exception).getErrorCode();
        } else {
            Objects.toString(exception);
        }
        // Reached only when the review-info task failed.
        showSelfMarket();
    }

    /**
     * Reads Cocos2dxPrefsFiles through Logger2.appContext rather than mActivity. A missing key
     * gives false, and a key stored with another type makes getBoolean throw ClassCastException.
     */
    public static boolean getBoolForKey(String key) {
        return Logger2.appContext.getSharedPreferences("Cocos2dxPrefsFiles", 0).getBoolean(key, false);
    }

    public static int getAndroidAPIVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getAppVersion() {
        return Logger2.getVersionCode(mActivity);
    }

    /**
     * Returns a fixed settings guide text chosen by device maker, checked in the order shown so
     * the first match wins. Huawei is matched on the manufacturer and Honor on the brand. Makers
     * that isAutoStartPermissionNeeded accepts but this list lacks, such as letv, get the generic
     * text in the last return.
     */
    public static String getAutoStartGuideText() {
        // Lowercased so that the substring checks ignore case; for example, "Xiaomi" becomes
        // "xiaomi".
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        String brand = Build.BRAND.toLowerCase();
        if (manufacturer.contains("xiaomi")) {
            return "\u5c0f\u7c73\u624b\u673a\u8bbe\u7f6e\u6b65\u9aa4\uff1a\n1. \u8bbe\u7f6e \u2192 \u5e94\u7528\u8bbe\u7f6e \u2192 \u5e94\u7528\u7ba1\u7406\n2. \u627e\u5230\u672c\u5e94\u7528 \u2192 \u81ea\u542f\u52a8 \u2192 \u5f00\u542f\n3. \u7701\u7535\u7b56\u7565 \u2192 \u9009\u62e9\u300c\u65e0\u9650\u5236\u300d";
        }
        if (manufacturer.contains("oppo")) {
            return "OPPO\u624b\u673a\u8bbe\u7f6e\u6b65\u9aa4\uff1a\n1. \u8bbe\u7f6e \u2192 \u5e94\u7528\u7ba1\u7406 \u2192 \u5e94\u7528\u5217\u8868\n2. \u627e\u5230\u672c\u5e94\u7528 \u2192 \u5e94\u7528\u6743\u9650\n3. \u81ea\u542f\u52a8 \u2192 \u5f00\u542f\n4. \u540e\u53f0\u51bb\u7ed3 \u2192 \u5173\u95ed";
        }
        if (manufacturer.contains("vivo")) {
            return "Vivo\u624b\u673a\u8bbe\u7f6e\u6b65\u9aa4\uff1a\n1. i\u7ba1\u5bb6 \u2192 \u5e94\u7528\u7ba1\u7406 \u2192 \u6743\u9650\u7ba1\u7406\n2. \u81ea\u542f\u52a8 \u2192 \u627e\u5230\u672c\u5e94\u7528 \u2192 \u5f00\u542f\n3. \u540e\u53f0\u9ad8\u8017\u7535 \u2192 \u5141\u8bb8\n4. \u540e\u53f0\u5f39\u51fa\u754c\u9762 \u2192 \u5141\u8bb8";
        }
        if (manufacturer.contains("huawei") || brand.contains("honor")) {
            return "\u534e\u4e3a/\u8363\u8000\u624b\u673a\u8bbe\u7f6e\u6b65\u9aa4\uff1a\n1. \u624b\u673a\u7ba1\u5bb6 \u2192 \u5e94\u7528\u542f\u52a8\u7ba1\u7406\n2. \u627e\u5230\u672c\u5e94\u7528 \u2192 \u5173\u95ed\u300c\u81ea\u52a8\u7ba1\u7406\u300d\n3. \u624b\u52a8\u5f00\u542f\u300c\u5141\u8bb8\u81ea\u542f\u52a8\u300d\u300c\u5141\u8bb8\u540e\u53f0\u6d3b\u52a8\u300d";
        }
        return "\u8bf7\u5728\u624b\u673a\u8bbe\u7f6e\u4e2d\u5141\u8bb8\u672c\u5e94\u7528\uff1a\n\u2022 \u81ea\u542f\u52a8\n\u2022 \u540e\u53f0\u8fd0\u884c\n\u2022 \u7535\u6c60\u4f18\u5316\u767d\u540d\u5355";
    }

    public static int getAvailableMemory() {
        return Logger2.getAvailableMemory();
    }

    public static String getCountryCode() {
        boolean enabled = AdIdStore.enabled;
        String string = Logger2.getString("returnCountry");
        if (string.equals("") || string.equals(AdIdStore.UNKNOWN)) {
            // The geo-IP lookup stores the country for the next call.
            new Thread(new StartupTask(9)).start();
            return Locale.getDefault().getCountry();
        }
        return string;
    }

    public static String getDeviceCountryCode() {
        return Locale.getDefault().getCountry();
    }

    public static String getDeviceLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }

    public static String getDeviceResolution() {
        return Logger2.resolution(mActivity);
    }

    /**
     * Falls back to false when remote config has not been set up. Otherwise the holder's value for
     * the key is returned.
     */
    public static Boolean getGoogleRemoteConfigBool(String key) {
        ConfigHolder configHolder = RemoteConfigHolder.configHolder;
        if (configHolder == null) {
            return Boolean.FALSE;
        }
        configHolder.getBoolean(key);
        return RemoteConfigHolder.configHolder.getBoolean(key);
    }

    /**
     * Gives 0.0 when no config holder exists.
     */
    public static Double getGoogleRemoteConfigDouble(String key) {
        ConfigHolder configHolder = RemoteConfigHolder.configHolder;
        if (configHolder == null) {
            return 0.0d;
        }
        configHolder.getDouble(key);
        return RemoteConfigHolder.configHolder.getDouble(key);
    }

    /**
     * Gives 0 when no config holder exists.
     */
    public static Long getGoogleRemoteConfigLong(String key) {
        ConfigHolder configHolder = RemoteConfigHolder.configHolder;
        if (configHolder == null) {
            return 0L;
        }
        configHolder.getLong(key);
        return RemoteConfigHolder.configHolder.getLong(key);
    }

    /**
     * Gives an empty string when no config holder exists.
     */
    public static String getGoogleRemoteConfigString(String key) {
        ConfigHolder configHolder = RemoteConfigHolder.configHolder;
        if (configHolder == null) {
            return "";
        }
        configHolder.getString(key);
        return RemoteConfigHolder.configHolder.getString(key);
    }

    /**
     * Builds a user-agent string from OS and locale facts. For example, release 13, language en,
     * country US, model M1 and maker X give "AdMob/7.10.1 (Android 13 ; en-US M1 ; X;)".
     */
    public static String getGoogleS2SAgent() {
        String language = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();
        return "AdMob/7.10.1 " + "(" + "Android " + Build.VERSION.RELEASE + " ; " + language + "-" + country + " " + Build.MODEL + " ; " + Build.MANUFACTURER + ";)";
    }

    /**
     * Returns the JVM's http.agent property, which is null when the property is unset.
     */
    public static String getHttpUserAgent() {
        return System.getProperty("http.agent");
    }

    /**
     * Missing keys read as 0.
     */
    public static int getIntForKey(String key) {
        return getIntForKey(key, 0);
    }

    /**
     * Reads Cocos2dxPrefsFiles through Logger2.appContext. A missing key gives defaultValue.
     */
    public static int getIntForKey(String key, int defaultValue) {
        return Logger2.appContext.getSharedPreferences("Cocos2dxPrefsFiles", 0).getInt(key, defaultValue);
    }

    /**
     * Uses the Cocos2d-x helper's activity rather than mActivity, and returns an empty string when
     * that activity is null.
     */
    public static String getInstallReferrer() {
        Activity activity = Cocos2dxHelper.getActivity();
        if (activity != null) {
            return ReferrerTracker.getReferrerChannel(activity);
        }
        return "";
    }

    /**
     * Converts the first-install time from milliseconds to seconds as a double; for example, 1500
     * ms becomes 1.5. An unknown package name gives 0.0.
     */
    public static double getInstallTime() {
        PackageManager packageManager = mActivity.getPackageManager();
        try {
            return ((double) packageManager.getPackageInfo(mActivity.getPackageName(), 0).firstInstallTime) / 1000.0d;
        } catch (PackageManager.NameNotFoundException unused) {
            return 0.0d;
        }
    }

    /**
     * Returns a device id kept in a text file at the root of external storage, and saves every
     * result under diu_did_21038. Without mounted storage, or without write permission once the
     * flag key is nonzero, a fresh random id is used. While the flag is still 0, it requests the
     * permission and returns an empty string, so the caller must ask again later. An existing file
     * is read whole and returned, and a missing one is created holding a new id.
     */
    public static String getLocalSharedDeviceId() {
        if (!Environment.getExternalStorageState().equals("mounted")) {
            return _getLocalSharedDeviceIdSaveID(getRandomUUID());
        }
        if (mActivity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            // The flag key is only read here. While it stays 0, each call repeats the permission
            // request.
            if (getIntForKey(SP_KEY_UserPermission_WriteExternalStorage, 0) == 0) {
                Activity activity = mActivity;
                String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
                // Request code 1 identifies this request in the activity's permission result
                // callback.
                activity.requestPermissions(permissions, 1);
                return "";
            }
            return _getLocalSharedDeviceIdSaveID(getRandomUUID());
        }
        String idFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "game_share_info_id.txt";
        File file = new File(idFilePath);
        if (!file.exists()) {
            String randomUUID = getRandomUUID();
            FileOutputStream fileOutputStream = null;
            try {
                // If createNewFile returns false, the fresh id is kept only in preferences and not
                // written to the file.
                if (!file.createNewFile()) {
                    return _getLocalSharedDeviceIdSaveID(randomUUID);
                }
                fileOutputStream = new FileOutputStream(idFilePath);
                // Writes the id in the platform default charset, which the read below also uses to
                // decode.
                fileOutputStream.write(randomUUID.getBytes());
            } catch (IOException e10) {
                e10.printStackTrace();
                return _getLocalSharedDeviceIdSaveID(randomUUID);
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e11) {
                        e11.printStackTrace();
                    }
                }
            }
            // Reached after a successful write, so the new id is both on disk and in preferences.
            return _getLocalSharedDeviceIdSaveID(randomUUID);
        }
        StringBuilder fileContents = new StringBuilder("");
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(idFilePath);
            byte[] buffer = new byte[1024];
            // Reads 1024-byte chunks until read returns a count of 0 or less; end of file gives
            // -1.
            for (int read = fileInputStream.read(buffer); read > 0; read = fileInputStream.read(buffer)) {
                fileContents.append(new String(buffer, 0, read));
            }
        } catch (IOException e14) {
            e14.printStackTrace();
            return _getLocalSharedDeviceIdSaveID(getRandomUUID());
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e15) {
                    e15.printStackTrace();
                }
            }
        }
        // An empty file gives an empty id, which is saved and returned as it is.
        return _getLocalSharedDeviceIdSaveID(fileContents.toString());
    }

    /**
     * Returns the hour of day, 0 to 23, in the default time zone; for example, 14 at half past two
     * in the afternoon.
     */
    public static int getLocalTimeZoneHour() {
        return Integer.parseInt(new SimpleDateFormat("HH").format(new Date()));
    }

    /**
     * A missing key gives 0.
     */
    public static long getLongForKey(String key) {
        return Logger2.appContext.getSharedPreferences("Cocos2dxPrefsFiles", 0).getLong(key, 0L);
    }

    public static String getPackageName() {
        return mActivity.getPackageName();
    }

    public static String getRandomUUID() {
        return AppUtils.getUuid();
    }

    /**
     * Returns -1 when the Cocos2d-x activity is not available.
     */
    public static int getReferrerMaxLevel() {
        Activity activity = Cocos2dxHelper.getActivity();
        if (activity != null) {
            return ReferrerTracker.getReferrerMaxLevel(activity);
        }
        return -1;
    }

    /**
     * Returns "S" for portrait (orientation 1), "H" for landscape (2), and an empty string for any
     * other value, such as undefined (0).
     */
    public static String getScreenOrientation() {
        if (mActivity.getResources().getConfiguration().orientation == 1) {
            return "S";
        }
        return mActivity.getResources().getConfiguration().orientation == 2 ? "H" : "";
    }

    /**
     * Encrypts the UTF-8 bytes of text with the lazily created cipher. Any failure, including one
     * while building the cipher, returns the input unchanged. A null input therefore comes back as
     * null.
     */
    public static String getStringForAES(String text) {
        try {
            if (mAes == null) {
                mAes = new AesCipher();
            }
            text = mAes.encrypt(text.getBytes("UTF8"));
        } catch (Exception unused) {
        }
        return text;
    }

    /**
     * Reads through Logger2.getString, the same store that setStringForKey writes through
     * Logger2.putString.
     */
    public static String getStringForKey(String key) {
        return Logger2.getString(key);
    }

    /**
     * The value is read from storage only while the cached channel is empty, and is then kept in
     * AdIdStore.
     */
    public static String getSubChannel() {
        if (AdIdStore.subChannel.equals("")) {
            AdIdStore.subChannel = Logger2.getString("ReturnSubChannel");
        }
        return AdIdStore.subChannel;
    }

    /**
     * Total RAM in MiB: bytes divided by 1024 twice, so 4294967296 bytes give 4096.
     */
    public static int getTotalMemory() {
        ActivityManager activityManager = (ActivityManager) Logger2.appContext.getSystemService("activity");
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return (int) ((memoryInfo.totalMem / 1024) / 1024);
    }

    /**
     * Caches the channel in AdIdStore. Once it is non-empty it is never read from storage again,
     * while an empty stored value is read again on every call.
     */
    public static String getUserChannel() {
        if (AdIdStore.channel.equals("")) {
            AdIdStore.channel = Logger2.getString("ReturnChannel");
        }
        return AdIdStore.channel;
    }

    /**
     * A files directory of /data/user/0/pkg/files gives /data/user/0/pkg/shared_prefs/, with a
     * trailing slash.
     */
    public static String getUserDefaultFilePath() {
        return mActivity.getFilesDir().getParent() + "/shared_prefs/";
    }

    /**
     * Same logic and same cached field as getSubChannel.
     */
    public static String getUserSubChannel() {
        if (AdIdStore.subChannel.equals("")) {
            AdIdStore.subChannel = Logger2.getString("ReturnSubChannel");
        }
        return AdIdStore.subChannel;
    }

    public static void handleForceSaveSnapshotResult(SnapshotResult result) {
        dispatchForceSaveResult(result);
    }

    public static void handleLoadSnapshotResult(SnapshotDraft draft) {
        dispatchLoadResult(draft);
    }

    public static void handleSaveSnapshotResult(SnapshotResult result) {
        dispatchSaveResult(result);
    }

    /**
     * Replaces any earlier activity, so a recreated activity must be passed in again.
     */
    public static void init(Activity activity) {
        mActivity = activity;
    }

    public static void initTiktokEventSender(String appId, String tiktokAppId) {
        createTiktokSender(appId, tiktokAppId);
    }

    /**
     * Initialization runs on the UI thread through a TiktokInitRunnable, so this method may return
     * before it finishes.
     */
    public static void initTiktokSDK(String appId, String tiktokAppId) {
        mActivity.runOnUiThread(new TiktokInitRunnable(appId, tiktokAppId, 4));
    }

    public static boolean is3rdAppMusicPlaying() {
        Cocos2dxHelper.is3rdAppMusicPlaying();
        return Cocos2dxHelper.is3rdAppMusicPlaying();
    }

    public static boolean isAutoStartPermissionNeeded() {
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        String brand = Build.BRAND.toLowerCase();
        // The manufacturer name is checked for most entries, and "honor" against the brand name,
        // as getAutoStartGuideText does.
        return manufacturer.contains("xiaomi") || manufacturer.contains("oppo") || manufacturer.contains("vivo") || manufacturer.contains("letv") || manufacturer.contains("huawei") || brand.contains("honor");
    }

    /**
     * Any exception, including NameNotFoundException for a package that is not installed, gives
     * false.
     */
    public static boolean isInstalledApp(String packageName) {
        try {
            Logger2.appContext.getPackageManager().getApplicationInfo(packageName, 8192);
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * True only when an active network exists and reports itself available. A missing
     * ConnectivityManager gives false.
     */
    public static boolean isNetworkAvailable() {
        Context context = mActivity;
        boolean debugEnabled = Logger2.debugEnabled;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isPrivacySettingsButtonEnabled() {
        return true;
    }

    public static void jumpToAppSettings() {
        mActivity.runOnUiThread(new StartupTask(8));
    }

    public static void manualShowGDPRBanner() {
    }

    /**
     * Unlike most UI entry points here, this one checks for a missing activity and then does
     * nothing.
     */
    public static void openAutoStartSettings() {
        Activity activity = mActivity;
        if (activity != null) {
            activity.runOnUiThread(new StartupTask(5));
        }
    }

    /**
     * Moves each file in sUsedSPs aside with the _backup suffix, then deletes the live preferences
     * so the next load starts empty. Returns false below API 24, where deleteSharedPreferences
     * does not exist, and stops at the first failed rename. Afterwards,
     * wroteToUserDefaultFileSuccess drops the backups and wroteToUserDefaultFileFailed puts them
     * back.
     */
    public static boolean prepareReloadUserDefault() {
        if (Build.VERSION.SDK_INT < 24) {
            return false;
        }
        boolean success = true;
        for (String fileName : sUsedSPs) {
            String prefsPath = mActivity.getFilesDir().getParent() + "/shared_prefs/" + fileName + ".xml";
            File file = new File(prefsPath);
            if (file.exists()) {
                String addSuffix = FileNameUtils.addSuffix(prefsPath, "_backup");
                File backupFile = new File(addSuffix);
                // Any earlier backup is deleted first so that the current file replaces it.
                if (backupFile.exists()) {
                    backupFile.delete();
                }
                // When a file does not exist, success keeps its previous value, which is true on
                // the first pass.
                success = file.renameTo(backupFile);
            }
            if (!success) {
                return false;
            }
            // deleteSharedPreferences also drops the cached in-memory instance for that name. The
            // last file's result becomes the return value.
            success = mActivity.deleteSharedPreferences(fileName);
        }
        return success;
    }

    /**
     * Delivers a click that was stored before launch finished. The fields are cleared before the
     * native call, so a re-entrant call cannot deliver the same click twice.
     */
    public static void processPendingNotificationIfNeeded() {
        String notificationId = mPendingNotificationId;
        if (notificationId != null) {
            Map<String, String> map = mPendingNotificationUserData;
            mPendingNotificationId = null;
            mPendingNotificationUserData = null;
            CallNative.nativeOnNotificationClicked(notificationId, map);
        }
    }

    /**
     * Copies every entry of the scheduler map into NotificationData objects, in the map's
     * iteration order, and sends them in one native call. An empty map sends an empty array.
     */
    public static void queryAllNotifications() {
        HashMap notifications = NotificationScheduler.notifications;
        notifications.size();
        ArrayList arrayList = new ArrayList(notifications.values());
        CallNative.NotificationData[] notificationDataArr = new CallNative.NotificationData[arrayList.size()];
        for (int index = 0; index < arrayList.size(); index++) {
            NotificationEntry entry = (NotificationEntry) arrayList.get(index);
            notificationDataArr[index] = new CallNative.NotificationData();
            notificationDataArr[index].id = entry.id;
            notificationDataArr[index].title = entry.title;
            notificationDataArr[index].body = entry.body;
            notificationDataArr[index].fireTime = entry.fireTime;
            notificationDataArr[index].createdTime = entry.createdTime;
            notificationDataArr[index].status = entry.status;
        }
        CallNative.nativeQueryAllNotificationsResult(notificationDataArr);
    }

    public static void queryNotification(String notificationId) {
        NotificationEntry notificationEntry = NotificationScheduler.notifications.get(notificationId);
        if (notificationEntry != null) {
            CallNative.nativeQueryNotificationResult(true, notificationEntry.id, notificationEntry.title, notificationEntry.body, notificationEntry.fireTime, notificationEntry.createdTime, notificationEntry.status);
            return;
        }
        // A missing id is reported as not found, with empty texts, zero times and status 2.
        CallNative.nativeQueryNotificationResult(false, notificationId, "", "", 0L, 0L, 2);
    }

    /**
     * Without a config holder, native code still gets its completion call at once. Otherwise a
     * fetch starts that honours the stored minimum interval, then activation runs on the holder's
     * executor, and the final listener receives the outcome.
     */
    public static void remoteConfigFetchAndActivate() {
        ConfigHolder configHolder = RemoteConfigHolder.configHolder;
        if (configHolder == null) {
            CallNative.nativeRemoteConfigFetchComplete();
            return;
        }
        ConfigFetcher fetcher = configHolder.fetcher;
        // The minimum interval comes from the fetcher's stored settings, falling back to
        // ConfigFetcher.DEFAULT_INTERVAL when none is saved.
        long minimumFetchIntervalInSeconds = fetcher.settings.preferences.getLong("minimum_fetch_interval_in_seconds", ConfigFetcher.DEFAULT_INTERVAL);
        // The custom headers are copied, so adding the fetch-type header leaves the fetcher's own
        // map unchanged.
        HashMap hashMap = new HashMap(fetcher.customHeaders);
        hashMap.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        Task task = fetcher.fetchClient.get().continueWithTask(fetcher.executor, new FetchContinuation(fetcher, minimumFetchIntervalInSeconds, hashMap));
        ResultHandler resultHandler = new ResultHandler(19);
        // onSuccessTask skips the later steps after a failure, but addOnCompleteListener runs
        // either way.
        task.onSuccessTask(EventDispatchTask.INSTANCE, resultHandler).onSuccessTask(configHolder.executor, new ConfigActivation(configHolder)).addOnCompleteListener(new ResultCallback(26));
    }

    /**
     * Reads the Google id from storage while the cached value is empty and logs it. It then hands
     * the id to native code, or starts a background StartupTask when the id is still empty.
     */
    public static void requestDeviceId() {
        if (AdIdStore.googleId == "") {
            AdIdStore.googleId = Logger2.getString("return_googleId");
        }
        com.bytedance.sdk.component.adexpress.dynamic.dynamicview.LogHelper.appendAndLog(new StringBuilder("getGoogleId:"), AdIdStore.googleId);
        String googleId = AdIdStore.googleId;
        if (googleId.equals("")) {
            new Thread(new StartupTask(6)).start();
        } else {
            CallNative.nativeBulldogRequestInterstitialAdMapCallback(googleId);
        }
    }

    public static void requestInAppReview() {
        requestReviewFlow();
    }

    /**
     * From API 33, the POST_NOTIFICATIONS permission is requested with code 9001 when not granted;
     * if it is already granted, true is reported at once. Below API 33, true is always reported,
     * whatever the notification setting.
     */
    public static void requestNotificationPermission() {
        Activity activity = mActivity;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 33) {
            HashMap notifications = NotificationScheduler.notifications;
            if (sdkInt >= 33 ? activity.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0
                    : !((NotificationManager) activity.getSystemService("notification")).areNotificationsEnabled()) {
                activity.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 9001);
                return;
            }
            CallNative.nativeNotificationPermissionResult(true);
            return;
        }
        HashMap notifications = NotificationScheduler.notifications;
        CallNative.nativeNotificationPermissionResult(true);
    }

    /**
     * Starts a fresh task for the app's launch activity, then ends the process with exit code 0.
     * If the launch intent cannot be built, for example when no launcher activity exists, the
     * exception is swallowed and the app keeps running.
     */
    public static void restartApplication(int i9) {
        try {
            Intent makeRestartActivityTask = Intent.makeRestartActivityTask(mActivity.getPackageManager().getLaunchIntentForPackage(mActivity.getPackageName()).getComponent());
            makeRestartActivityTask.setPackage(mActivity.getPackageName());
            mActivity.startActivity(makeRestartActivityTask);
            Runtime.getRuntime().exit(0);
        } catch (Exception unused) {
        }
    }

    /**
     * Reads a clicked notification's id and user data from the intent extras. Before launch
     * finishes, the click is stored for setGameLaunchFinished; after that, it goes straight to
     * native code.
     */
    public static void handleNotificationIntent(Intent intent) {
        if (intent != null) {
            String stringExtra = intent.getStringExtra("notification_id");
            if (stringExtra != null && !stringExtra.isEmpty()) {
                HashMap<String, String> hashMap = new HashMap<>();
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    for (String next : extras.keySet()) {
                        if (next.startsWith("user_data_")) {
                            // 10 is the length of the prefix user_data_, so an extra named
                            // user_data_level becomes the key level.
                            String substring = next.substring(10);
                            String string = extras.getString(next);
                            // Bundle.getString returns null for non-string extras, so those
                            // entries are skipped.
                            if (string != null) {
                                hashMap.put(substring, string);
                            }
                        }
                    }
                }
                if (mIsGameLaunchFinished) {
                    CallNative.nativeOnNotificationClicked(stringExtra, hashMap);
                } else {
                    mPendingNotificationId = stringExtra;
                    mPendingNotificationUserData = hashMap;
                }
                // Removing the id makes a second call with the same intent do nothing, so each
                // click is delivered once.
                intent.removeExtra("notification_id");
            }
        }
    }

    /**
     * Opens the named snapshot, creating it when missing, with conflict policy value 4. Success
     * and failure each go to a TaskResultListener built on the same callback.
     */
    public static void loadDefaultSnapshot(String snapshotName) {
        Activity activity = mActivity;
        com.unity3d.ads.core.data.datasource.a_2 callback = new com.unity3d.ads.core.data.datasource.a_2(5);
        PlayGames.getSnapshotsClient(activity).open(snapshotName, true, 4)
                .addOnSuccessListener(new TaskResultListener(callback, 20))
                .addOnFailureListener(new TaskResultListener(callback, 21));
    }

    /**
     * Opens or creates the snapshot and hands the data to a SnapshotConflictHandler with last
     * argument 0. saveSnapshot is the same apart from 1 there, and its own callback and
     * failure-listener numbers.
     */
    public static void forceSaveSnapshot(String snapshotName, String description, long progress, long lastModified, long playedTime, byte[] contents) {
        Activity activity = mActivity;
        Long valueOf = Long.valueOf(progress);
        com.unity3d.ads.core.data.datasource.a_2 callback = new com.unity3d.ads.core.data.datasource.a_2(6);
        PlayGames.getSnapshotsClient(activity).open(snapshotName, true, 4)
                .addOnSuccessListener(new SnapshotConflictHandler(activity, description, valueOf, contents, lastModified, playedTime, callback, 0))
                .addOnFailureListener(new TaskResultListener(callback, 22));
    }

    /**
     * Progress is boxed to Long because SnapshotConflictHandler takes it in that form.
     */
    public static void saveSnapshot(String snapshotName, String description, long progress, long lastModified, long playedTime, byte[] contents) {
        Activity activity = mActivity;
        Long valueOf = Long.valueOf(progress);
        com.unity3d.ads.core.data.datasource.a_2 callback = new com.unity3d.ads.core.data.datasource.a_2(4);
        PlayGames.getSnapshotsClient(activity).open(snapshotName, true, 4)
                .addOnSuccessListener(new SnapshotConflictHandler(activity, description, valueOf, contents, lastModified, playedTime, callback, 1))
                .addOnFailureListener(new TaskResultListener(callback, 23));
    }

    public static void scheduleNotification(String notificationId, String title, String body, long fireTime, long createdTime, Map<String, String> userData) {
        NotificationScheduler.schedule(mActivity, notificationId, title, body, fireTime, createdTime, userData);
    }

    /**
     * The flag is set before the launch, so a launch that fails is not retried on a later call.
     */
    public static void forceUpdateGame(String packageName) {
        try {
            if (!isForceUpdateGame) {
                isForceUpdateGame = true;
                AppUtils.launchApp(packageName);
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Same "null" substitution as the other custom-event methods. The parameter text is turned
     * into a bundle by Logger2.parseBundle, and value becomes the event value.
     */
    public static void logFacebookCustomEvent(String eventName, float value, String eventParameter) {
        try {
            if (FacebookBridge.eventsLogger != null && !eventName.isEmpty()) {
                if (eventParameter.isEmpty()) {
                    eventParameter = "null";
                }
                Bundle bundle = Logger2.parseBundle(eventParameter);
                FacebookBridge.eventsLogger.logEvent(eventName, (double) value, bundle);
            }
        } catch (Exception e10) {
            // Unlike the other custom-event methods, this one prints failures instead of dropping
            // them silently.
            e10.printStackTrace();
        }
    }

    public static void logIAPEventFirebase(double price, String currencyCode) {
        RedFirebaseAnalytics.logIAPEventFirebase(price, currencyCode);
    }

    /**
     * Hands a finished review-info task to completeReviewFlow.
     */
    public static void onReviewFlowComplete(com.google.android.play.core.review.b_2 reviewManager, Task task) {
        completeReviewFlow(reviewManager, task);
    }

    public static void onShowEvaluateComplete(Task task) {
        ignoreEvaluateResult(task);
    }

    /**
     * Requests review info from Play Core and attaches a TaggedCallback to the resulting task.
     * Without a service connection, the task is created already failed with error code -1.
     * Otherwise the request is posted to the connector's handler, and the task completes when that
     * request answers.
     */
    private static void requestReviewFlow() {
        Context activityContext = mActivity;
        Context applicationContext = activityContext.getApplicationContext();
        // Uses the application context when one exists, otherwise the activity itself.
        Context context = applicationContext != null ? applicationContext : activityContext;
        ReviewService reviewService = new ReviewService(context);
        com.google.android.play.core.review.b_2 reviewManager = new com.google.android.play.core.review.b_2(reviewService);
        ReviewService service = reviewManager.a;
        String packageName = service.packageName;
        PlayCoreLogger logger = ReviewService.logger;
        logger.info("requestInAppReview (%s)", packageName);
        ServiceConnector connector = service.connection;
        Task task;
        if (connector == null) {
            Object[] objArr = new Object[0];
            if (Log.isLoggable("PlayCore", 6)) {
                PlayCoreLogger.error(logger.tag, "Play Store app is either not installed or not the official version", objArr);
            }
            Locale locale = Locale.getDefault();
            Integer errorCode = -1;
            HashMap names = ReviewErrorMessages.names;
            Integer errorKey = -1;
            // The message always reads "Review Error(-1): " followed by the name and reference
            // text, or by nothing when ReviewErrorMessages has no entry for -1.
            String message = String.format(locale, "Review Error(%d): %s", errorCode,
                    !names.containsKey(errorKey) ? ""
                    : StringConcat.join((String) names.get(errorKey),
                    " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#",
                    ReviewErrorMessages.links.get(errorKey), ")"));
            Status status = new Status(-1, message);
            task = Tasks.forException(new ReviewFlowException(status));
        } else {
            TaskCompletionSource source = new TaskCompletionSource();
            ReviewRequestTask requestTask = new ReviewRequestTask(service, source, source);
            ReviewRequestRunnable requestRunnable = new ReviewRequestRunnable(connector, source, source, requestTask);
            // Posting to the connector's handler runs the request on that handler's thread, not on
            // the caller's.
            connector.getHandler().post(requestRunnable);
            task = source.getTask();
        }
        TaggedCallback callback = new TaggedCallback(reviewManager, 20);
        task.addOnCompleteListener(callback);
    }

    /**
     * Calls dispatchTiktokEvent on the current thread without checking the sender, so it throws
     * when the sender was never created.
     */
    public static void postTiktokEvent(String eventName, float value) {
        dispatchTiktokEvent(eventName, value);
    }

    /**
     * Checks the sender first and logs an error when it is missing. Otherwise the event is handed
     * to a runnable on the UI thread.
     */
    public static void sendTiktokEvent(String eventName, float value) {
        if (tiktokEventSender == null) {
            Logger2.logError("Tiktok SDK \u672a\u521d\u59cb\u5316\u6210\u529f\uff0c\u65e0\u6cd5\u6b63\u5e38\u53d1\u9001\u4e8b\u4ef6");
        } else {
            mActivity.runOnUiThread(new com.facebook.appevents.ads.ObjectFloatRunnable(eventName, value, 1));
        }
    }

    public static void setBannerShow(boolean z10) {
    }

    /**
     * apply writes to disk in the background, but the cached SharedPreferences instance shows the
     * value to getBoolForKey at once.
     */
    public static void setBoolForKey(String key, boolean value) {
        SharedPreferences.Editor edit = Logger2.appContext.getSharedPreferences("Cocos2dxPrefsFiles", 0).edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    public static void setCanShowAdXall() {
    }

    /**
     * The flag is set before the pending click is delivered, so a click that arrives during
     * delivery goes to native code directly instead of being stored.
     */
    public static void setGameLaunchFinished() {
        mIsGameLaunchFinished = true;
        processPendingNotificationIfNeeded();
    }

    /**
     * Logs the pair, then stores through Logger2.putInt, which takes the value before the key.
     */
    public static void setIntForKey(String key, int value) {
        Logger2.log("key:" + key + ",value:" + value);
        Logger2.putInt(value, key);
    }

    public static void setLoadingFinished() {
        AppActivity activity = SdkManager.activity;
    }

    public static void setLogMode(boolean debugEnabled) {
        SdkManager.setDebugMode(debugEnabled);
    }

    public static void setMultipleTouchEnabled(boolean enabled) {
        Cocos2dxHelper.setMultipleTouchEnabled(enabled);
    }

    public static void setStringForKey(String key, String value) {
        Logger2.putString(key, value);
    }

    public static void showAutoStartPermissionDialog() {
        Activity activity = mActivity;
        if (activity != null) {
            activity.runOnUiThread(new StartupTask(4));
        }
    }

    public static void showDialog(String title, String message, String[] buttons) {
        mActivity.runOnUiThread(new TaskRunnable(title, false, message, buttons, 10));
    }

    /**
     * Returns silently when no activity is set.
     */
    public static void showEvaluate() {
        Activity activity = mActivity;
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new G1_2(2));
    }

    public static void showMarket(String packageName) {
        Logger2.openMarket(mActivity, packageName);
    }

    /**
     * Opens the Play Store app's URL handler on the market page of packageName with a
     * percent-encoded push referrer. If the store app is missing, getLaunchIntentForPackage
     * returns null and the resulting exception switches to a web view intent with the same
     * referrer. That fallback is outside any try, so it throws if no app can open it.
     */
    public static void showMarketForBulldog(String packageName) {
        Context context = mActivity;
        boolean debugEnabled = Logger2.debugEnabled;
        try {
            Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage("com.android.vending");
            launchIntentForPackage.setComponent(new ComponentName("com.android.vending", "com.google.android.finsky.activities.LaunchUrlHandlerActivity"));
            launchIntentForPackage.setData(Uri.parse("market://details?id=" + packageName + "&referrer=pid%3Dpush"));
            context.startActivity(launchIntentForPackage);
        } catch (Exception unused) {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + packageName + "&referrer=pid%3Dpush")));
        }
    }

    public static void showPrivacySettings() {
        mActivity.runOnUiThread(new StartupTask(7));
    }

    /**
     * Shows the saved-game picker with the given title, with add and delete allowed and at most 5
     * snapshots listed.
     */
    public static void showSavedGameUI() {
        Activity activity = mActivity;
        PlayGames.getSnapshotsClient(activity).getSelectSnapshotIntent("Select a snapshot to load", true, true, 5)
                .addOnSuccessListener(new AuthResultHandler(activity, 1))
                .addOnFailureListener(new TaskResultListener(19));
    }

    /**
     * Opens this app's own store page through showMarket.
     */
    public static void showSelfMarket() {
        showMarket(getPackageName());
    }

    public static void showUpdateGameDialog(String message) {
        mActivity.runOnUiThread(new DialogActionRunnable(message, 1));
    }

    public static void showUpdateGameDialog(String message, boolean force) {
        mActivity.runOnUiThread(new DialogParams(message, force));
    }

    /**
     * Starts interactive Play Games sign-in. Success goes to an AuthResultHandler holding the
     * activity, and failure goes to a TaskResultListener.
     */
    public static void tryGameServiceLogin() {
        Activity activity = mActivity;
        PlayGames.getGamesSignInClient(activity).signIn()
                .addOnSuccessListener(new AuthResultHandler(activity, 0))
                .addOnFailureListener(new TaskResultListener(18));
    }

    /**
     * Rolls back a failed rewrite on API 24 and later. For each file, the live preferences are
     * deleted first, and then any backup left by prepareReloadUserDefault is renamed back into
     * place. Deleting first keeps the restored file from being removed. Below API 24 nothing
     * happens, and prepareReloadUserDefault makes no backups there.
     */
    public static void wroteToUserDefaultFileFailed() {
        if (Build.VERSION.SDK_INT >= 24) {
            for (String fileName : sUsedSPs) {
                String prefsPath = mActivity.getFilesDir().getParent() + "/shared_prefs/" + fileName + ".xml";
                String addSuffix = FileNameUtils.addSuffix(prefsPath, "_backup");
                File file = new File(addSuffix);
                mActivity.deleteSharedPreferences(fileName);
                if (file.exists()) {
                    File targetFile = new File(prefsPath);
                    if (targetFile.exists()) {
                        targetFile.delete();
                    }
                    file.renameTo(targetFile);
                }
            }
        }
    }

    /**
     * Removes the backups after a successful rewrite. There is no API level check here, and a file
     * that is absent is simply passed over.
     */
    public static void wroteToUserDefaultFileSuccess() {
        for (String fileName : sUsedSPs) {
            String backupPath = mActivity.getFilesDir().getParent() + "/shared_prefs/" + fileName + ".xml" + "_backup";
            File file = new File(backupPath);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * The stored long is narrowed to int, so values beyond the int range wrap: 5000000000 reads
     * back as 705032704.
     */
    public static int getLongForKey(String key, int defaultValue) {
        return (int) Logger2.appContext.getSharedPreferences("Cocos2dxPrefsFiles", 0).getLong(key, defaultValue);
    }

    /**
     * The int is widened to long before storing, so getLongForKey returns the same number.
     */
    public static void setLongForKey(String key, int value) {
        SharedPreferences.Editor edit = Logger2.appContext.getSharedPreferences("Cocos2dxPrefsFiles", 0).edit();
        edit.putLong(key, value);
        edit.apply();
    }

    public static void setLongForKey(String key, long value) {
        SharedPreferences.Editor edit = Logger2.appContext.getSharedPreferences("Cocos2dxPrefsFiles", 0).edit();
        edit.putLong(key, value);
        edit.apply();
    }

    /**
     * Sends the event with revenue in USD. The three-argument overload decides whether revenue is
     * attached at all.
     */
    public static void sendAdjustAWEEvent(String eventToken, float revenue) {
        sendAdjustAWEEvent(eventToken, revenue, "USD");
    }

    public static void sendAdjustAdRevenue(float revenue, String adNetwork, String adUnit, String placement) {
        // Example: "admob" becomes "admob_sdk", and an unknown network such as "foo" becomes
        // "publisher_sdk". The raw name is still passed on as the network, unchanged.
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue(AD_NETWORK_SOURCE_MAP.getOrDefault(adNetwork, "publisher_sdk"));
        adjustAdRevenue.setRevenue((double) revenue, "USD");
        adjustAdRevenue.setAdRevenueNetwork(adNetwork);
        adjustAdRevenue.setAdRevenueUnit(adUnit);
        // A null or empty placement leaves the placement field unset.
        if (placement != null && !placement.isEmpty()) {
            adjustAdRevenue.setAdRevenuePlacement(placement);
        }
        Adjust.trackAdRevenue(adjustAdRevenue);
    }

    /**
     * Logs CustomizeProduct five times in a row, each with no value.
     */
    public static void sendEventUserAdWorthTest11111() {
        if (FacebookBridge.initialized && FacebookBridge.eventsLogger != null) {
            for (int index = 0; index < 5; index++) {
                FacebookBridge.eventsLogger.logEvent("CustomizeProduct");
            }
        }
    }

    /**
     * Sends AdImpression tagged interstitial, with no value.
     */
    public static void sendEventUserAdWorthTest22222() {
        if (FacebookBridge.initialized && FacebookBridge.eventsLogger != null) {
            FacebookBridge.eventsLogger.logEvent("AdImpression", BundleFactory.create("ad_type", "interstitial"));
        }
    }

    /**
     * Sends AdClick tagged interstitial, with no value.
     */
    public static void sendEventUserAdWorthTest33333() {
        if (FacebookBridge.initialized && FacebookBridge.eventsLogger != null) {
            FacebookBridge.eventsLogger.logEvent("AdClick", BundleFactory.create("ad_type", "interstitial"));
        }
    }

    public static void sendEventUserAdWorthTest44444() {
        if (FacebookBridge.initialized && FacebookBridge.eventsLogger != null) {
            FacebookBridge.eventsLogger.logEvent("Contact");
        }
    }

    public static void sendEventUserAdWorthTest55555() {
        if (FacebookBridge.initialized && FacebookBridge.eventsLogger != null) {
            FacebookBridge.eventsLogger.logEvent("Donate");
        }
    }

    /**
     * Logs AdImpression with revenue as the value in USD, then writes a local log line with no
     * space before the number, such as "Send IAA Event0.5" for 0.5.
     */
    public static void sendFacebookIAAEvent(float revenue) {
        if (FacebookBridge.initialized && FacebookBridge.eventsLogger != null) {
            FacebookBridge.eventsLogger.logEvent("AdImpression", (double) revenue, BundleFactory.create("fb_currency", "USD"));
            Logger2.log("Send IAA Event" + revenue);
        }
    }

    public static void sendMail(String address, String subject, String body) {
        mActivity.runOnUiThread(new D_2(2, address, subject, body));
    }

    public static void sendOnAdShowEvent(String adSource, String adFormat, String adUnitName, float ecpm) {
        RedFirebaseAnalytics.sendOnAdShowEvent(adSource, adFormat, adUnitName, ecpm);
    }

    public static void sendAdjustAWEEvent(String eventToken, float revenue, String currencyCode) {
        AdjustEvent adjustEvent = new AdjustEvent(eventToken);
        // Revenue is attached only for positive amounts. A zero or negative revenue sends a plain
        // event. An empty or null currency becomes "USD".
        if (revenue > 0.0f) {
            if (currencyCode == null || currencyCode.isEmpty()) {
                currencyCode = "USD";
            }
            adjustEvent.setRevenue((double) revenue, currencyCode);
        }
        Adjust.trackEvent(adjustEvent);
    }

    /**
     * The purchase goes out in currencyCode's currency when Currency.getInstance accepts it. An invalid
     * code is logged and replaced with USD both in the Currency object and in the bundle field.
     * productId is used as both the product id and the content id.
     */
    public static void logIAPEventFacebook(double price, String productId, String currencyCode) {
        if (FacebookBridge.initialized && FacebookBridge.eventsLogger != null) {
            if (currencyCode == null || currencyCode.isEmpty()) {
                currencyCode = "USD";
            }
            // USD is assigned first so that a usable Currency stays in place when getInstance
            // throws for an invalid code.
            Currency instance = Currency.getInstance("USD");
            try {
                instance = Currency.getInstance(currencyCode);
            } catch (IllegalArgumentException unused) {
                Logger2.log("Invalid currency code: " + currencyCode + ", fallback to USD");
                currencyCode = "USD";
            }
            Bundle bundle = new Bundle();
            bundle.putString("fb_content", "[{\"id\": \"" + productId + "\", \"quantity\": 1}]");
            bundle.putInt("fb_num_items", 1);
            bundle.putString("fb_content_type", "product");
            bundle.putString("fb_content_id", productId);
            bundle.putString("fb_currency", currencyCode);
            FacebookBridge.eventsLogger.logPurchase(BigDecimal.valueOf(price), instance, bundle);
            // The log line shows the currency code as sent, for example "Send IAP Event 4.99 USD"
            // after an invalid code.
            Logger2.log("Send IAP Event " + price + " " + currencyCode);
        }
    }

    /**
     * Shorthand for a purchase logged in USD.
     */
    public static void logIAPEventFacebook(double price, String productId) {
        logIAPEventFacebook(price, productId, "USD");
    }

    /**
     * Shorthand for a Firebase purchase in USD.
     */
    public static void logIAPEventFirebase(double price) {
        logIAPEventFirebase(price, "USD");
    }
}

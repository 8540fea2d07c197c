/*
 * Gathers install-attribution data for the native engine layer: Facebook deferred app links, the
 * Play install referrer, referrer broadcasts, a hashed advertising id, and campaign data read from
 * Facebook or Instagram content providers. init must run first, because it stores the Activity
 * that every preferences read and write and every platform client depend on. Results go back to
 * native code through the native receive methods, often from worker threads. A shared readiness
 * flag, set by several entry points, controls delivery: until it is set, a referrer broadcast is
 * held and the advertising-id callback does nothing.
 */
package com.facebook.appevents.b;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.facebook.appevents.ads.AdUtils;
import com.facebook.applinks.AppLinkData;
import com.belvalix.libbulldog.R;

import app.network.AdIdStore;

import java.net.URLDecoder;

import logging.Logger2;

import org.json.JSONObject;

public class AdSourceUtils {

    /**
     * Set by _callFacebookApi, callGoogleReferrerApi and requestGoogleReferrerBroadcast, and never
     * cleared in this class. It controls delivery in onGoogleIDFARequestFinished,
     * onServerDataRequestFinished and onGoogleReferrerBroadcastGot.
     */
    static private boolean _isCocosEngineReady = false;
    /**
     * Two halves of a handshake: the Facebook fetch runs only after both the Java side and the
     * engine side have called in, in either order.
     */
    private static boolean _isFacebookApiCalled_java = false;
    private static boolean _isFacebookApiCalled_cocos = false;
    private static Activity _activity = null;
    /**
     * Holds a referrer broadcast that arrived before the engine was ready, until
     * requestGoogleReferrerBroadcast delivers and clears it.
     */
    private static String _googleInstallReferrer = null;
    private static String _googleIDFA = null;

    private static final String SP_KEY_LOG = "adsource_logs3";
    private static final String SP_KEY_IDFA = "adsource_idfa";
    private static final String SP_KEY_isLogSynched = "asd213_d1";

    private static final String PREFS_NAME = "Cocos2dxPrefsFile";
    private static final String SP_KEY_IDFA_REAL = "adsource_idfa_real";

    /**
     * Removes single and double quotes so the text can be placed inside a JSON string. For
     * example, it's "x" becomes its x.
     */
    private static String _processStringForJson(String input) {
        // 去掉 ' 和 "
        return input.replaceAll("'", "").replaceAll("'", "").replaceAll("\"", "");
    }

    /**
     * Whichever call of the pair arrives second starts the fetch. _callFacebookApi then resets
     * both flags, so a later pair of calls fetches again.
     */
    public static void callFacebookApi_java() {
        if (!_isFacebookApiCalled_java) _isFacebookApiCalled_java = true;
        if (_isFacebookApiCalled_cocos) _callFacebookApi();
    }

    public static void callFacebookApi_cocos() {
        if (!_isFacebookApiCalled_cocos) _isFacebookApiCalled_cocos = true;
        if (_isFacebookApiCalled_java) _callFacebookApi();
    }

    private static void _callFacebookApi() {
        _isCocosEngineReady = true;
        _isFacebookApiCalled_java = false;
        _isFacebookApiCalled_cocos = false;

        // The fetch runs asynchronously. When no deferred link exists, the handler sends the
        // literal text "null" to native code; otherwise it sends the target_url argument with its
        // quotes removed.
        AppLinkData.fetchDeferredAppLinkData(_activity,
                new AppLinkData.CompletionHandler() {
                    @Override
                    public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
                        String path = "null";
                        if (appLinkData != null) {
                            String roomTargetID = appLinkData.getArgumentBundle().getString("target_url");
                            path = cleanJsonString(roomTargetID);
                        }
                        receiveFacebookApi(path);
                    }
                }
        );
    }


    public static native void receiveFacebookApi(String data);

    /**
     * Reads the cached hashed id first. Only when nothing is cached does a background thread fetch
     * the advertising id and store the raw value. If that value is empty, it substitutes a UUID,
     * created once and kept in AdIdStore.uuid. It then stores the hash and notifies.
     */
    private static void _requestGoogleIDFA() {
        _googleIDFA = getStringForKey(SP_KEY_IDFA, null);
        getStringForKey(SP_KEY_IDFA_REAL, "do not get");

        if (_googleIDFA == null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Any failure in this block is silently dropped. If the failure happens before
                    // the hash is saved, nothing is cached and the next init tries again.
                    try {
                        String idfa = Logger2.getGoogleAdId(getActivity());
                        saveStringForKey(SP_KEY_IDFA_REAL, idfa);

                        if (idfa.equals("")) { // google id取不到的时候，用UUID代替。
                            Logger2.log("GoogleAdId不存在");
                            if (AdIdStore.uuid.equals("")) {
                                AdIdStore.uuid = Logger2.getUniqueId("RandomUUID");
                            }
                            idfa = AdIdStore.uuid;
                        }
                        String d_idfa = Logger2.hash(idfa);
                        // Only the hash is cached under SP_KEY_IDFA, so later launches skip the
                        // lookup entirely.
                        saveStringForKey(SP_KEY_IDFA, d_idfa);
                        onGoogleIDFARequestFinished();
                    } catch (Exception e) {

                    }
                }
            }).start();
        }
    }

    public static Activity getActivity() {
        return _activity;
    }

    /**
     * Marks the engine ready and connects to the Play install referrer service off the calling
     * thread. The referrer reaches native code through receiveGoogleReferrerApi.
     */
    public static void callGoogleReferrerApi() {
        // 记录一下engine已准备好。
        _isCocosEngineReady = true;

        new Thread(new Runnable() {
            @Override
            public void run() {
                startInstallReferrerClient();
            }
        }).start();

    }

    public static native void receiveGoogleReferrerApi(String referrer);

    public static void onReferrerSetupFinished(int resultCode, final InstallReferrerClient referrerClient) {
        handleReferrerSetupFinished(resultCode, referrerClient);
    }

    /**
     * Only OK continues. The other results, and any code not listed here, end quietly and send
     * nothing to native code.
     */
    private static void handleReferrerSetupFinished(int resultCode, final InstallReferrerClient referrerClient) {
        switch (resultCode) {
            case InstallReferrerClient.InstallReferrerResponse.OK:
                // Connection established
                fetchReferrerDetails(referrerClient);
                break;
            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                // API not available on the current Play Store app
                break;
            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                // Connection couldn't be established
                break;
        }
    }

    private static void fetchReferrerDetails(final InstallReferrerClient referrerClient) {

        AdUtils.runTaskInThread(new Runnable() {
            @Override
            public void run() {
                processReferrerDetails(referrerClient);
            }
        });

    }

    public static void processReferrerDetails(final InstallReferrerClient referrerClient) {
        try {
            // endConnection runs only when the client is ready, after any referrer has been sent
            // on.
            if (referrerClient.isReady()) {
                ReferrerDetails response = referrerClient.getInstallReferrer();
                // Get the Install Referrer data
                if (response != null) {
                    String ref = response.getInstallReferrer();
                    ref = _processStringForJson(ref);
                    sendReferrerToGLThread(ref);
                }
                referrerClient.endConnection();
            }
        } catch (RemoteException e) {

        }
    }

    private static void sendReferrerToGLThread(String referrer) {
        receiveGoogleReferrerApi(referrer);
    }

    /**
     * Applies the same quote removal as _processStringForJson and exposes it publicly.
     */
    public static String cleanJsonString(String input) {
        input = _processStringForJson(input);
        return input;
    }

    /**
     * Must run before any other method here that uses preferences or platform clients, because
     * they all read _activity.
     */
    public static void init(Activity activity) {
        _activity = activity;

        _requestGoogleIDFA();
    }

    /**
     * Called from the advertising-id thread. If the engine is not ready yet, the notification is
     * dropped, not queued.
     */
    public static void onGoogleIDFARequestFinished() {
        if (!_isCocosEngineReady) return;

        nativeCallS2S();
        nativeSendLog();
    }

    public static void sendUserRetain() {
    }

    public static native void nativeSendLog();

    public static native void nativeCallS2S();

    public static void startInstallReferrerClient() {
        initializeReferrerClient();
    }


    private static void initializeReferrerClient() {
        final InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(_activity).build();

        try {
            referrerClient.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(final int responseCode) {
                    onReferrerSetupFinished(responseCode, referrerClient);
                }

                @Override
                public void onInstallReferrerServiceDisconnected() {
                    // Try to restart the connection on the next request to
                    // Google Play by calling the startConnection() method.
                }
            });
        } catch (Exception e) {
        }
    }

    // MARK: -- saveStringForKey start --

    public static void saveStringForKey(String key, String str) {
        setStringForKey(key, str);
    }

    // MARK: -- saveStringForKey end --

    private static void setStringForKey(String key, String value) {

        // Every key in this class lives in the single preferences file named by PREFS_NAME. apply
        // commits the change in the background.
        SharedPreferences settings = _activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putString(key, value);
        editor.apply();
    }

    private static String getStringForKey(String key, String defaultValue) {
        SharedPreferences settings = _activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        String result;
        try {
            // getString throws ClassCastException when the stored value is not a String. The
            // fallback then returns that value's toString. For example, a stored int 5 comes back
            // as "5".
            result = settings.getString(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            result = settings.getAll().get(key).toString();
        }

        return result;
    }

    public static void requestServerDate() {
    }

    /**
     * Triggers nativeSendLog only once the engine is ready; otherwise it does nothing.
     */
    public static void onServerDataRequestFinished(long utcTime) {
        if (!_isCocosEngineReady) return;

        nativeSendLog();
    }

    /**
     * Replaces a literal substring, not a regex, scanning left to right without overlaps. For
     * example, replace("aaa", "aa", "b") finds "aa" at 0, resumes at 2, appends the leftover "a"
     * and returns "ba". from must be non-empty: an empty one matches at start every time and the
     * loop never advances.
     */
    public static String replace(String source, String from, String to) {
        StringBuffer bf = new StringBuffer();
        int length = source.length();
        int fromLength = from.length();
        int start = 0;
        int index;
        while ((index = source.indexOf(from, start)) >= 0) {
            bf.append(source.substring(start, index));
            bf.append(to);
            start = index + fromLength;
        }
        if (start < length) {
            bf.append(source.substring(start));
        }
        return bf.toString();
    }

    /**
     * Marks the engine ready and delivers the single broadcast held from before readiness, if
     * there is one. It then clears the held value so it is not delivered twice.
     */
    public static void requestGoogleReferrerBroadcast() {
        _isCocosEngineReady = true;

        if (_googleInstallReferrer != null) {
            receiveGoogleReferrerBroadcast(_googleInstallReferrer);
            _googleInstallReferrer = null;
        }
    }

    /**
     * Only the latest early broadcast is kept; a second one that arrives before readiness
     * overwrites the first.
     */
    public static void onGoogleReferrerBroadcastGot(String referrer) {
        referrer = _processStringForJson(referrer);

        if (_isCocosEngineReady) receiveGoogleReferrerBroadcast(referrer);
        else _googleInstallReferrer = referrer;
    }

    public static native void receiveGoogleReferrerBroadcast(String referrer);

    public static native void receiveFacebookContentProvider(String fb_campaign_id, String fb_campaign_name);

    public static native void receiveAdjustAdSource(String source, String campaign, String adgroup, double value);


    /**
     * Reads the campaign data that the Facebook or Instagram app exposes for this app id and
     * decrypts it with the app's referral key. It then passes the campaign id and group name to
     * native code. Any failure is printed and nothing is sent.
     */
    public static void readFacebookContentProvider() {
        Cursor cursor = null;

        try {
            String[] projection = {"install_referrer", "is_ct", "actual_timestamp"};
            // The app id selects the provider path. The referral key is the hex AES key that
            // FacebookReferralDecryptionUtils expects.
            String facebookAppId = _activity.getString(R.string.facebook_app_id);
            String ReferralKey = _activity.getString(R.string.facebook_referral_key);
            Uri contentUri = null;

            // 定义两种可能的 InstallReferrerProvider 类名和对应的 URI
            String[] possibleProviders = {
                    "com.facebook.katana.provider.InstallReferrerProvider",
                    "com.instagram.contentprovider.InstallReferrerProvider"
            };

            // 尝试找到存在的 InstallReferrerProvider 类名并设置 contentUri
            for (String provider : possibleProviders) {
                // The first provider that resolves is used, so Facebook is tried before Instagram.
                if (_activity.getPackageManager().resolveContentProvider(provider, 0) != null) {
                    // 生成原本的 URI
                    contentUri = Uri.parse("content://" + provider + "/" + facebookAppId);
                    break;
                }
            }

            // 如果未找到有效的 ContentProvider，直接退出
            if (contentUri == null) {
                return;
            }

            cursor = _activity.getContentResolver().query(contentUri, projection, null, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                // 获取 install_referrer 字段的编码后的内容
                String installReferrer = cursor.getString(cursor.getColumnIndex("install_referrer"));

                // 从 URL 中获取 utm_content
                Uri uri = Uri.parse("?" + installReferrer);
                // Adding the "?" prefix makes the raw referrer parse as a query string, so its
                // parameters can be read by name.
                String utmContent = uri.getQueryParameter("utm_content");

                // 对 utm_content 进行 URL 解码
                String decodedUtmContent = URLDecoder.decode(utmContent, "UTF-8");

                // Expects utm_content to decode to JSON with a source object that holds hex nonce
                // and data fields.
                JSONObject json = new JSONObject(decodedUtmContent).getJSONObject("source");
                String nonce = json.getString("nonce");
                String encryptedData = json.getString("data");
                String key = ReferralKey;
                String decrypted = FacebookReferralDecryptionUtils.decrypt(encryptedData, nonce, key);

                // 从解密后的数据中提取所需的字段
                json = new JSONObject(decrypted);
                String campaign_id = json.getString("campaign_id");
                String campaign_group_name = json.getString("campaign_group_name");

                // An empty group name ends here without notifying native code. A missing field
                // would instead throw and land in the catch.
                if (campaign_group_name.isEmpty()) return;

                receiveFacebookContentProvider(campaign_id, campaign_group_name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static void callFacebookContentProvider() {
        // Does nothing before init; otherwise it queries the providers on a new thread instead of
        // the caller's.
        if (_activity == null) return;

        new Thread(new Runnable() {
            @Override
            public void run() {
                readFacebookContentProvider();
            }
        }).start();
    }
}

/*
 * Receives the install-referrer broadcast, stores the referrer string in the game's shared
 * preferences, and derives a pid from it by trying several patterns in a fixed order. Other
 * helpers classify the stored referrer by prefix or exact name, read a max level parsed from it,
 * and build a request URL or open a GET stream. putReferrerChannel is the central step. After
 * saving, it may push the derived channel into ChannelConfig, AdIdStore and the native side, and
 * it always starts a background report thread.
 */
package referrer;

import app.network.AdIdStore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.android.installreferrer.api.InstallReferrerClient;
import com.facebook.appevents.b.AdSourceUtils;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.F_2;

import common.platform;

import logging.Logger2;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import org.json.JSONObject;

import report.ReferrerReportTask;

public abstract class ReferrerTracker extends BroadcastReceiver {

  /**
   * Base endpoint that getUrlFromParameter prepends to its query string.
   */
  private static String mUrlAddress = "http://gateway.example/gateway.php";
  public static boolean mIsOfferWallTest = false;

  public static InputStream getInputStreamFromUrl(String urlStr) {
    // 从url中获取InputStream
    InputStream iStream = null;
    URL url;
    HttpURLConnection con;
    try {
      url = new URL(urlStr);
      con = (HttpURLConnection) url.openConnection();
      con.setRequestMethod("GET");
      con.setDoInput(true);
      con.connect();
      // Returns null when any step throws; otherwise the caller receives the open response stream.
      iStream = con.getInputStream();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return iStream;
  }

  public static String getLanguage() {
    Locale locale = Locale.getDefault();
    return locale.getLanguage();
  }

  public static String getReferrerChannel(Context context) {
    SharedPreferences prefs = context.getSharedPreferences("Cocos2dxPrefsFiles", 0);
    // Returns "" until putReferrerChannel has stored a referrer.
    return prefs.getString("um_ReferrerChannel", "");
  }

  public static int getReferrerMaxLevel(Context context) {
    SharedPreferences prefs = context.getSharedPreferences("Cocos2dxPrefsFiles", 0);
    // Returns -1 when the referrer held no parsable max_level.
    return prefs.getInt("referrer_maxLevel", -1);
  }

  public static String getUrlFromParameter(int action, JSONObject parameter) {
    String res;
    // For action 3 and parameter {"a":1}, the base address is followed by
    // ?act=3&data=[{"a":1}]&test=1.
    res = mUrlAddress + "?act=" + action + "&data=[" + parameter.toString() + "]" + "&test=1";
    return res;
  }

  public static int getVersionCode(Context context) {
    int versionCode = 0;
    try {
      // Returns 0 when the package lookup fails.
      versionCode =
              context.getPackageManager().getPackageInfo(context.getPackageName(), 16384).versionCode;
    } catch (PackageManager.NameNotFoundException e) {
    }

    return versionCode;
  }

  public static void initInstallReferrerApi(final Context context) {
    final InstallReferrerClient mReferrerClient = InstallReferrerClient.newBuilder(context).build();
    // The connection result is handled by the listener built with this client and context. This
    // method returns before that result arrives.
    mReferrerClient.startConnection(new F_2(7, mReferrerClient, context));
  }

  public static Boolean isAdwordsFbRef(Context context) {
    Boolean isAdwords = Boolean.FALSE;
    String track = pidOfTrack(context);
    String[] prefixArray = {"adwords", "fb-", "campaigntype=a"};
    for (int i = 0; i < prefixArray.length; i++) {
      String prefix = prefixArray[i];
      // A match is by prefix against three fixed strings, so any pid that begins with one counts.
      if (track.startsWith(prefix)) {
        isAdwords = Boolean.TRUE;
        break;
      }
    }
    return isAdwords;
  }

  public static Boolean isOfferWallRef(Context context) {
    // The test flag set by setOfferWallTest short-circuits the check, returning TRUE without
    // reading the referrer.
    if (mIsOfferWallTest) {
      return Boolean.TRUE;
    }

    Boolean isOfferWall = Boolean.FALSE;
    String track = pidOfTrack(context);
    String[] trackArray = {"supersonicads", "tapjoy", "sponsorpay"};
    for (int i = 0; i < trackArray.length; i++) {
      String value = trackArray[i];
      // Unlike isAdwordsFbRef, this needs an exact match with one of three fixed names.
      if (track.equals(value)) {
        isOfferWall = Boolean.TRUE;
        break;
      }
    }
    return isOfferWall;
  }

  public static String pidOfTrack(Context context) {
    String channel = getReferrerChannel(context);
    String pid = "";
    String[] items;
    // When a '?' is present, the string is split only at '?' and not at '&'.
    if (channel.contains("?")) {
      items = channel.split("\\?");
    } else {
      items = channel.split("&");
    }
    for (String referrer_run : items) {
      String[] kvs = referrer_run.split("=");
      // An item "pid" with no value has no second element and is skipped.
      if (kvs[0].equals("pid") && kvs.length > 1) {
        // Only the part before the first underscore is kept, so "pid=abc_123&c=x" gives "abc".
        pid = kvs[1].split("_")[0];
        break;
      }
    }
    if (pid.equals("")) {
      // The fallbacks run in order, and the first non-empty result wins. Here the value must be
      // followed by '&': "utm_source=x&m=y" gives "x", while a trailing "utm_source=x" gives "".
      // The later checks return fixed labels when a marker is present.
      pid = subStringFromRge(channel, "utm_source=", "&");
    }
    if (pid.equals("")) {
      pid = subStringFromFind(channel, "mat_click_id", "mat_click_id");
    }
    if (pid.equals("")) {
      pid = subStringFromFind(channel, "adsplayload=CAE", "adsplayload");
    }
    if (pid.equals("")) {
      pid = subStringFromFind(channel, "campaigntype=a&network=", "campaigntype=a");
    }
    if (pid.equals("")) {
      pid = subStringFromFind(channel, "pcampaignid=inline|youtubeads", "youtubeads");
    }
    return pid;
  }

  public static void putReferrerChannel(Context context, String channel) {
    // The listener is notified before the guard below, so it sees every referrer, including one
    // that is not saved.
    AdSourceUtils.onGoogleReferrerBroadcastGot(channel);
    String referrerChannel = getReferrerChannel(context);

    // 已保存的redgame://fb.com开头的渠道不再覆盖
    if (referrerChannel.startsWith("redgame://fb.com")) {
      return;
    }

    SharedPreferences prefs = context.getSharedPreferences("Cocos2dxPrefsFiles", 0);
    SharedPreferences.Editor editor = prefs.edit();
    editor.putString("um_ReferrerChannel", channel);
    if (!TextUtils.isEmpty(channel) && channel.contains("max_level=")) {
      try {
        String str_maxLevel = subStringFromRge(channel, "max_level=", "&");
        if (str_maxLevel.isEmpty()) {
          // The value is read up to '&' if one follows; otherwise to the end of the string.
          // "max_level=12&x=1" gives "12", and "a=1&max_level=7" gives "7". A parse failure is
          // swallowed, so the referrer is still saved.
          str_maxLevel = subStringFromRge(channel, "max_level=", "");
        }
        if (!str_maxLevel.isEmpty()) {
          int maxLevel = Integer.parseInt(str_maxLevel);
          editor.putInt("referrer_maxLevel", maxLevel);
        }
      } catch (Exception e) {
      }
    }
    editor.apply();

    if (AdIdStore.enabled) {
      // This derives the pid through ChannelConfig.activity rather than the context argument. The
      // preferences were applied just above, so the new referrer is visible.
      String um_channel = pidOfTrack(ChannelConfig.activity);
      if (!um_channel.equals("")) {
        ChannelConfig.channel = um_channel;
        Logger2.saveString(ChannelConfig.activity, "um_channel", ChannelConfig.channel);
      }
      AdIdStore.setChannel(ChannelConfig.getChannel());
      // The native side is notified only after AdIdStore has the channel.
      platform.SendMessage2Cpp("handSendRequest", "");
    }

    String bundleId = context.getPackageName();
    String lang = getLanguage();
    int versionCode = getVersionCode(context);
    // The report runs on its own thread, so the receiver does not block on it.
    new Thread(new ReferrerReportTask(lang, versionCode, channel, bundleId)).start();
  }

  public static void setOfferWallTest(boolean isTest) {
    mIsOfferWallTest = isTest;
  }

  public static String subStringFromFind(String res, String strStart, String strReturn) {
    int start_index = res.indexOf(strStart);
    if (start_index != -1) {
      // Returns the fixed label strReturn, not a substring, whenever strStart occurs anywhere in
      // res.
      return strReturn;
    }
    return "";
  }

  public static String subStringFromRge(String res, String strStart, String strEnd) {
    int start_index = res.indexOf(strStart);
    if (start_index != -1) {
      int pos = start_index + strStart.length();
      // An empty strEnd means "take everything after strStart".
      if (strEnd.equals("")) {
        return res.substring(pos);
      }
      int end_index = res.indexOf(strEnd, pos);
      if (end_index != -1) {
        return res.substring(pos, end_index);
      }
    }
    return "";
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent.getAction().equals("com.android.vending.INSTALL_REFERRER")) {
      // Only the first non-empty referrer is handled here, because a saved value makes
      // getReferrerChannel non-empty on later broadcasts.
      if (getReferrerChannel(context).equals("")) {
        String referrer = intent.getStringExtra("referrer");
        String bundleId = context.getPackageName();
        if (!TextUtils.isEmpty(referrer)) {
          putReferrerChannel(context, referrer);
        }
      }
    }
  }
}

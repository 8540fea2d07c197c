package logging;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.MessageDigest;
import java.util.Iterator;
import java.util.Random;

/**
 * The game's static logger and small helpers: preferences in "Cocos2dxPrefsFiles", app and device
 * facts, ids and the store page.
 */
public final class Logger2 {
    private static final String TAG = "Logger2";
    /**
     * Every preference helper reads and writes this one file in private mode (0).
     */
    private static final String PREFS_NAME = "Cocos2dxPrefsFiles";

    /** Set once by the Application or the activity; the preferences helpers read through it. */
    public static Context appContext;
    /** Debug logging, switched by SdkManager.setDebugMode. */
    public static boolean debugEnabled = false;

    /**
     * One shared generator for getUniqueId; java.util.Random may be called from several threads.
     */
    public static final Random random = new Random();
    public static final char[] chars = "abcdefghijklmnopqrstuvwxyz0123456789".toCharArray();
    /**
     * The same objects as random and chars, not copies, so both names share one generator and one
     * table.
     */
    public static final Random RANDOM = random;
    public static final char[] RANDOM_CHARS = chars;

    private Logger2() {
    }

    public static void log(String message) {
        if (debugEnabled) {
            // String.valueOf keeps a null message from making Log.d throw.
            Log.d(TAG, String.valueOf(message));
        }
    }

    /** Debug logging under a tag; the message is built only when debug logging is on. */
    public void debug(String tag, kotlin.jvm.functions.Function0<?> message) {
        if (debugEnabled) {
            Log.d(tag, String.valueOf(message.invoke()));
        }
    }

    public static void info(String message) {
        if (debugEnabled) {
            Log.i(TAG, String.valueOf(message));
        }
    }

    public static void error(String message) {
        // Written whatever debugEnabled says: errors are always logged.
        Log.e(TAG, String.valueOf(message));
    }

    public static void logError(String message) {
        error(message);
    }

    public static String getString(String key) {
        // Throws NullPointerException until appContext is set; the same holds for putString and
        // putInt.
        return loadString(appContext, key);
    }

    public static void putString(String key, String value) {
        saveString(appContext, key, value);
    }

    public static void putInt(int value, String key) {
        // Value comes first, then key, the reverse of putString; apply changes memory at once and
        // writes the file later.
        appContext.getSharedPreferences(PREFS_NAME, 0).edit().putInt(key, value).apply();
    }

    public static String loadString(Context context, String key) {
        // A missing key gives "".
        return context.getSharedPreferences(PREFS_NAME, 0).getString(key, "");
    }

    public static void saveString(Context context, String key, String value) {
        context.getSharedPreferences(PREFS_NAME, 0).edit().putString(key, value).apply();
    }

    /** The stored id under key; a new random one of 50 characters is stored on first use. */
    public static String getUniqueId(String key) {
        String id = getString(key);
        // A stored empty value counts as missing, so a new id replaces it.
        if (id.equals("")) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < 50; i++) {
                // Each of the 50 characters is drawn from the 36 in chars.
                builder.append(chars[random.nextInt(chars.length)]);
            }
            id = builder.toString();
            putString(key, id);
        }
        return id;
    }

    public static String getJsonString(String key, JSONObject json) {
        try {
            // Any failure, a missing key or a null json alike, gives "" instead of throwing.
            return json.getString(key);
        } catch (Exception e) {
            return "";
        }
    }

    /** Each key of a JSON object becomes a string extra; text that is not an object gives an empty bundle. */
    public static Bundle parseBundle(String json) {
        Bundle bundle = new Bundle();
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // getString turns numbers, booleans and nested values into their text, so every
                // extra is a string.
                bundle.putString(key, object.getString(key));
            }
        } catch (JSONException e) {
            // A parse error reaches only the debug log; the caller still gets the empty bundle.
            log(e.getMessage());
        }
        return bundle;
    }

    /** MD5 of the text, in lower-case hex. */
    public static String hash(String text) {
        try {
            // A null text or any other failure ends in "" through the catch.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // The mask turns the byte into 0 to 255, so byte -1 prints "ff" and not
                // "ffffffff".
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** The advertising id, or "" when it can't be had. Blocks: call it off the main thread. */
    public static String getGoogleAdId(Context context) {
        try {
            // Throws on the main thread or without Play services; every failure gives "".
            String id = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
            // A null id is turned into "" just like a failure.
            return id == null ? "" : id;
        } catch (Exception e) {
            log("getGoogleAdId: " + e.getMessage());
            return "";
        }
    }

    public static String getAppVersion(Context context) {
        try {
            // A null versionName is returned as null; only an exception gives "".
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            // 0 means the package info could not be read.
            return 0;
        }
    }

    /** Available memory in MiB. */
    public static int getAvailableMemory() {
        // Reads appContext rather than a parameter, so it throws until appContext is set.
        ActivityManager activityManager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // Each division truncates: 2147483648 bytes give 2048, and 1048575 bytes give 0.
        return (int) ((memoryInfo.availMem / 1024) / 1024);
    }

    /** The screen size as "width*height" in pixels. */
    public static String resolution(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Example: "1080*2340"; the numbers follow the current orientation, so they swap on
        // rotation.
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }

    /** Opens the package's page in the Play Store app, or in a browser when that fails. */
    public static void openMarket(Context context, String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            // Pinned to the Play Store app; without it startActivity throws
            // ActivityNotFoundException and the catch opens the web page.
            intent.setPackage("com.android.vending");
            // NEW_TASK lets a context that is not an activity start it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // No package is set, so any browser may open it; if none can, this throws out of the
            // method.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}

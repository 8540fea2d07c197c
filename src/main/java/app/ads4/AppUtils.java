/*
 * Static ad state shared across the process, with string values read from and written to the
 * shared preferences file PREFS_NAME through the activity held in SdkManager, which must be set
 * before any method here runs. getAdParameter loads a JSON object of ad parameters from
 * preferences on demand and returns one value, or an empty string. launchApp opens an installed
 * package's launcher activity or posts a store dialog, then starts one background StartupTask
 * thread. getUuid keeps a random id in memory and in preferences.
 */
package app.ads4;

import app.dispatch.StoreDialogParams;
import app.startup.StartupTask;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

import logging.Logger2;

import org.cocos2dx.cpp.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AppUtils {
    public static final String AD_POSITION_TIME_KEY = "AdPositionTime_GameOver";
    public static final String ARM_PACKAGE_KEY = "__armPackage__";
    public static final int MAX_ATTEMPTS = 20;
    public static final String PREFS_NAME = "Cocos2dxPrefsFiles";
    public static boolean armed = false;
    public static Thread launchThread = null;
    /**
     * Starts empty, and getAdParameter replaces it with the stored JSON the first time it finds it
     * empty.
     */
    public static JSONObject adParameters = new JSONObject();
    public static final HashMap<Integer, Integer> attempts = new HashMap<>();
    public static String uuid = "";
    public static boolean initialized = false;
    public static int status = 0;

    /**
     * The stored JSON is reloaded only while adParameters has no entries, so once a non-empty
     * object is loaded it is kept for the process. Invalid stored text makes the JSONException get
     * swallowed and the object stay empty, so the next call tries again. A missing key or any
     * other lookup failure returns "".
     */
    public static String getAdParameter(String mJSONParameters_key) {
        String sValue = "";
        try {
            if (adParameters.length() <= 0) {
                String json = SdkManager.activity.getSharedPreferences(PREFS_NAME, 0).getString("adParameters", "");
                adParameters = new JSONObject(json);
            }
        } catch (JSONException e) {
        }
        JSONObject jSONAdParameters = adParameters;
        try {
            String str2 = jSONAdParameters.getString(mJSONParameters_key);
            sValue = str2;
        } catch (Exception e) {
        }
        Logger2.log("mJSONParameters_key:" + mJSONParameters_key + ",sValue:" + sValue);
        return sValue;
    }

    /**
     * After the package check, each call either launches the app or shows the store dialog, and
     * then makes sure the StartupTask thread is running, whether or not the launch worked.
     */
    public static void launchApp(String editTextPackages) {
        // The launch switch is fixed on, so only the package name decides.
        String sHocParameter = "1";
        boolean bAppIsAvailable = true;
        if (!(sHocParameter == "" || Integer.parseInt(sHocParameter) != 1 || editTextPackages == "")) {
            AppActivity activity = SdkManager.activity;
            String dialogTitle = android.support.v4.media.session.b_2.c;
            String dialogMessage = android.support.v4.media.session.b_2.d;
            String dialogAction = android.support.v4.media.session.b_2.e;
            boolean debugEnabled = Logger2.debugEnabled;
            try {
                // Only the NameNotFoundException matters here: it marks the package as absent and
                // sends control to the store dialog branch.
                activity.getPackageManager().getApplicationInfo(editTextPackages, 8192);
            } catch (PackageManager.NameNotFoundException e) {
                bAppIsAvailable = false;
            }
            if (bAppIsAvailable) {
                Logger2.log("start app:" + editTextPackages);
                PackageInfo pkgInfo = null;
                try {
                    pkgInfo = activity.getPackageManager().getPackageInfo(editTextPackages, 0);
                } catch (PackageManager.NameNotFoundException e2) {
                    e2.printStackTrace();
                }
                if (pkgInfo != null) {
                    Intent localIntent = new Intent("android.intent.action.MAIN", null);
                    localIntent.addCategory("android.intent.category.LAUNCHER");
                    localIntent.setPackage(pkgInfo.packageName);

                    Iterator<ResolveInfo> resolveInfos = activity.getPackageManager().queryIntentActivities(localIntent, 0).iterator();
                    // Only the first matching launcher activity is used; if none resolves, nothing
                    // is started and no dialog is shown.
                    ResolveInfo resolveinfo = resolveInfos.hasNext() ? resolveInfos.next() : null;
                    if (resolveinfo != null) {
                        String pkgName = resolveinfo.activityInfo.packageName;
                        String className = resolveinfo.activityInfo.name;
                        Intent intent = new Intent("android.intent.action.MAIN");
                        intent.addCategory("android.intent.category.LAUNCHER");
                        ComponentName cn = new ComponentName(pkgName, className);
                        intent.setComponent(cn);
                        activity.startActivity(intent);
                    }
                }
            } else {
                // The dialog gets the package name and three texts read earlier from static
                // fields.
                activity.runOnUiThread(new StoreDialogParams(activity, editTextPackages, dialogTitle, dialogMessage, dialogAction));

            }
            Logger2.log("checkUserTask");
            StartupTask stu = new StartupTask(10);
            // A StartupTask is built on every call, but a thread starts only while launchThread is
            // null, and this class never clears it.
            if (launchThread == null) {
                launchThread = new Thread(stu);
                launchThread.start();
            }
        }
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk later, so a read right
     * after this sees the new value.
     */
    public static void putPreference(String key, String value) {
        AppActivity activity = SdkManager.activity;
        SharedPreferences.Editor edit = activity.getSharedPreferences(PREFS_NAME, 0).edit();
        edit.putString(key, value);
        edit.apply();
    }

    // Generates and stores a random 50-character id on first use.
    public static String getUuid() {
        // The in-memory value is checked first, then the stored "RandomUUID"; a new id is made
        // only when both are empty.
        if (uuid.equals("")) {
            String sString = SdkManager.activity.getSharedPreferences(PREFS_NAME, 0).getString("RandomUUID", "");
            uuid = sString;
            if (sString.equals("")) {
                Random randomObject = Logger2.random;
                boolean debugEnabled = Logger2.debugEnabled;
                StringBuilder stringBuilder = new StringBuilder();
                int i = 0;
                while (i < 50) {
                    // Each character is one of the first 36 entries of Logger2.chars, picked with
                    // Logger2.random.
                    stringBuilder.append(Logger2.chars[randomObject.nextInt(36)]);
                    i++;
                }
                String str = stringBuilder.toString();
                uuid = str;
                putPreference("RandomUUID", str);
            }
        }
        return uuid;
    }
}

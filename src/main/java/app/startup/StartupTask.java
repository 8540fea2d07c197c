/*
 * Runs one job chosen by the action code given at construction, so a single Runnable type can be
 * posted wherever work is scheduled. The jobs include a rating prompt wired to
 * DialogClickListener, toggling SIGQUIT blocking in the native crash handler, and a
 * background-permission dialog. Others attach the ad logger, resolve an ad id or fallback id,
 * request consent info, open app settings, cache a country code, poll for an installed package,
 * update launch preferences and cache a device id. Any other code initializes EmojiCompat inside a
 * trace section.
 */
package app.startup;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Trace;

import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;

import common.platform;
import common.DialogActionRunnable;

import app.network.AdIdStore;

import tracing.EmojiInitState;

import app.ads4.AppUtils;
import app.ads4.SdkManager;

import logging.Logger2;

import ads.AdLogger;

import androidx.emoji2.text.EmojiCompat;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public final class StartupTask implements Runnable {
    public final int action;

    public StartupTask(int action) {
        this.action = action;
    }

    private final void noop() {}

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                // The dialog is not cancelable, so it closes only through Yes (action 0, record
                // and open the store) or No (action 1, dismiss).
                AlertDialog.Builder builder = new AlertDialog.Builder(platform.mActivity);
                builder.setMessage("Our god,We begging to get an rating from you!T_T");
                builder.setTitle("Prompt");
                builder.setPositiveButton("Yes", new DialogClickListener(0));
                builder.setNegativeButton("No", new DialogClickListener(1));
                builder.setCancelable(false);
                builder.create().show();
                return;
            case 1:
                return;
            case 2:
                NativeCrashHandler.getInstance().unBlockSigquit(true);
                return;
            case 3:
                NativeCrashHandler.getInstance().unBlockSigquit(false);
                return;
            case 4:
                Activity activity = platform.mActivity;
                String manufacturer = Build.MANUFACTURER.toLowerCase();
                String brand = Build.BRAND.toLowerCase();
                // The negative button has no listener, so tapping it only closes the dialog.
                new AlertDialog.Builder(activity).setTitle("需要后台运行权限").setMessage("为确保能及时收到通知推送，请允许应用自启动和后台运行。\n\n点击【前往设置】后，请找到本应用并开启以下权限：\n• 自启动\n• 后台高耗电\n• 后台弹出界面").setPositiveButton("前往设置", new com.facebook.login.b_2(activity, 2)).setNegativeButton("稍后", null).setCancelable(true).show();
                return;
            case 5:
                AdLogger.attach(platform.mActivity);
                return;
            case 6:
                try {
                    String adId = Logger2.getGoogleAdId(platform.mActivity);
                    AdIdStore.setGoogleId(adId);
                    // An empty ad id means none was found. The fallback UUID is cached in
                    // AdIdStore and loaded from the RandomUUID entry only while the cache is
                    // empty.
                    if (adId.equals("")) {
                        Logger2.log("GoogleAdId\u4e0d\u5b58\u5728");
                        if (AdIdStore.uuid.equals("")) {
                            AdIdStore.uuid = Logger2.getString("RandomUUID");
                        }
                        adId = AdIdStore.uuid;
                    }
                    // The resolved id goes to the UI thread; if anything above throws, nothing is
                    // posted.
                    platform.mActivity.runOnUiThread(new DialogActionRunnable(adId, 0));
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 7:
                SdkManager.requestConsentInfo();
                return;
            case 8:
                try {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.parse("package:" + platform.mActivity.getPackageName()));
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(268435456);
                    platform.mActivity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    e.getMessage();
                    e.printStackTrace();
                    return;
                }
            case 9:
                String defaultCountry = AdIdStore.UNKNOWN;
                String savedCountry = Logger2.getString("returnCountry");
                // The servers are queried only when no country is cached or the cached value is
                // the default.
                if (savedCountry.equals("") || savedCountry.equals(defaultCountry)) {
                    // Ask the servers in random order until one returns a country other than the default.
                    String country = defaultCountry;
                    try {
                        // Builds [0, 1] and shuffles it, so either endpoint can be tried first.
                        ArrayList order = new ArrayList();
                        for (int i = 0; i < 2; i++) {
                            order.add(Integer.valueOf(i));
                        }
                        Collections.shuffle(order);
                        int index = 0;
                        while (index < 2) {
                            String[] server = AdIdStore.geoEndpoints[((Integer) order.get(index)).intValue()];
                            // An endpoint with an empty URL is skipped, and country keeps its
                            // previous value.
                            if (!server[0].equals("")) {
                                country = AdIdStore.fetchJsonField(server[0], server[1]);
                            }
                            // With order [1, 0], if endpoint 1 returns the default, index becomes
                            // 1 and endpoint 0 is tried; any non-default answer ends the loop
                            // early.
                            if (!country.equals(defaultCountry)) {
                                break;
                            }
                            index++;
                        }
                    } catch (Exception ignored) {
                    }
                    // The last value obtained is saved, including the default after two misses or
                    // an exception, so a later run queries again.
                    Logger2.putString("returnCountry", country);
                    return;
                }
                return;
            case 10:
                // Checks every 15 seconds whether the pending app has been installed.
                while (true) {
                    int status = AppUtils.status;
                    Logger2.log("\u68c0\u67e5\u5f3a\u63a8\u662f\u5426\u6709\u4e0b\u8f7d\u5b8c\u6210\u7684app(\u5341\u4e94\u79d2\u949f\u4e00\u6b21)");
                    try {
                        // The wait comes first, so the first check happens 15 seconds after start.
                        // An interrupt is printed and does not stop the loop, which has no exit
                        // and holds its thread indefinitely.
                        Thread.sleep(15000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    String key = AppUtils.ARM_PACKAGE_KEY;
                    String string = SdkManager.activity.getSharedPreferences(AppUtils.PREFS_NAME, 0).getString(key, "");
                    if (string != "") {
                        Context context = SdkManager.activity;
                        try {
                            // 8192 is PackageManager.GET_UNINSTALLED_PACKAGES. A
                            // NameNotFoundException skips to the next 15-second wait.
                            context.getPackageManager().getApplicationInfo(string, 8192);
                        } catch (PackageManager.NameNotFoundException e) {
                            continue;
                        }
                        // Clearing the stored name means each install is logged once.
                        AppUtils.putPreference(key, "");
                        Logger2.log("instaled app:" + string);
                        new HashMap<>().put("packagename", string);
                    }
                }
            case 11:
                // Only when armed, UserGrade is set to 0 and a key built from the app version plus
                // isUpdateVersionUser is set to 1, both in the same preferences file.
                if (AppUtils.armed) {
                    SharedPreferences.Editor editor = SdkManager.activity.getSharedPreferences(AppUtils.PREFS_NAME, 0).edit();
                    editor.putInt("UserGrade", 0);
                    editor.apply();
                    Logger2.log("setFirstLaunchFalse:" + AppUtils.armed);
                    SharedPreferences.Editor editor2 = SdkManager.activity.getSharedPreferences(AppUtils.PREFS_NAME, 0).edit();
                    editor2.putInt(Logger2.getAppVersion(SdkManager.activity) + "isUpdateVersionUser", 1);
                    editor2.apply();
                }
                Logger2.log("mIsFirstLaunch:" + AppUtils.armed);
                return;
            case 12:
                try {
                    Logger2.log("sendGoogleAdIdForUUID");
                    // The sent flag is cached in AppUtils.initialized, so preferences are read
                    // only while it is false; once true, the task ends.
                    if (!AppUtils.initialized) {
                        AppUtils.initialized = SdkManager.activity.getSharedPreferences(AppUtils.PREFS_NAME, 0).getBoolean("IsSendGoogleAdIdForUUIDFininshed", false);
                    }
                    if (AppUtils.initialized) {
                        Logger2.log("sendGoogleAdIdForUUID_\u5df2\u53d1\u9001");
                        return;
                    }
                    String adId = Logger2.getGoogleAdId(SdkManager.activity);
                    AdIdStore.setGoogleId(adId);
                    // With no ad id, AppUtils.getUuid() supplies the value that is stored as
                    // UserDeviceId.
                    if (adId.equals("")) {
                        Logger2.log("GoogleAdId\u4e0d\u5b58\u5728");
                        adId = AppUtils.getUuid();
                    }
                    Logger2.putString("UserDeviceId", adId);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                try {
                    Method traceMethod = EmojiInitState.traceMethod;
                    // Trace sections must be balanced, so endSection sits in finally and runs even
                    // if load throws.
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    // load runs only once EmojiCompat is configured; otherwise the section opens
                    // and closes with no work.
                    if (EmojiCompat.isConfigured()) {
                        EmojiCompat.get().load();
                    }
                    return;
                } finally {
                    Method traceMethod = EmojiInitState.traceMethod;
                    Trace.endSection();
                }
        }
    }
}

package app.core2;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.appevents.a.adapter.admob.AdAdapterAppOpenAdmob;
import com.google.android.gms.games.PlayGamesSdk;

import common.DialogActionRunnable;
import common.platform;
import referrer.ReferrerTracker;

public abstract class BaseApplication extends Application {
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    private boolean isBackground = false;
    public boolean isBackground()
    {
        return isBackground;
    }

    // Called when the game's activity resumes, so the next trip to the background is reported too.
    public void onEnterForeground()
    {
        isBackground = false;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // A failure in any step skips the steps after it.
        try {
            // check all the necessary classes and methods
            Class.forName("android.os.AsyncTask");

            // Call onLoadNativeLibraries in main thread to load the native library
            onLoadNativeLibraries();

            // Initialize the Google Play Games SDK.
            PlayGamesSdk.initialize(this);

            ReferrerTracker.initInstallReferrerApi(this);
        } catch (Exception e) {
            e.printStackTrace();

            // The message is built for a dialog posted two seconds later on the main looper, after
            // onCreate has returned.
            String errorMessage = "Application初始化异常:\n异常类型: " + e.getClass().getName() + "\n异常信息: "
                    + e.getMessage() + "\n堆栈: " + Log.getStackTraceString(e);
            new Handler(Looper.getMainLooper())
            .postDelayed(new DialogActionRunnable(errorMessage, 2), 2000);
        }

        // Runs even when initialization failed above, so the ad adapter always gets this
        // application instance.
        AdAdapterAppOpenAdmob.myApplication = this;
    }

    /**
     * Helper function to parse the libraries that should be loaded in your AndroidManifest
     * and load them accordingly.
     */
    public void onLoadNativeLibraries() {
        try {
            ApplicationInfo ai = getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            String libName = bundle.getString("android.app.lib_name");
            // The library name comes from the manifest meta-data key android.app.lib_name; a
            // missing key or bundle throws here and is only logged, so the app continues without
            // the native library.
            System.loadLibrary(libName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 当内存不足时
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // Only these four trim levels count as the app going to the background; other levels are
        // passed to the superclass and otherwise ignored.
        if (level == TRIM_MEMORY_UI_HIDDEN ||
            level == TRIM_MEMORY_COMPLETE ||
            level == TRIM_MEMORY_BACKGROUND ||
            level == TRIM_MEMORY_MODERATE)
        {
            // The flag makes the native side hear about entering background once until the
            // activity resumes and onEnterForeground sets it back to false.
            if (!isBackground) {
                isBackground = true;
                platform.SendMessage2Cpp("applicationEnterBackground", "");
            }
        }
    }
}

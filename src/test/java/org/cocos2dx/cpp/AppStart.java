package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import shadows.NativeCalls;
import shadows.ShadowAdJniHelper;
import shadows.ShadowAdSourceUtils;
import shadows.ShadowCallNative;
import shadows.ShadowIAPJniHelper;

/**
 * Starts the app as Android does (the manifest's Application, then the launcher activity), runs it
 * for a while, then pauses and destroys it, printing what it logs and each call into the native engine. Not part of the default test run:
 * mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCallNative.class, ShadowAdJniHelper.class, ShadowIAPJniHelper.class, ShadowAdSourceUtils.class})
public class AppStart {
    @Test
    public void start() throws InterruptedException {
        // Android log output goes to the console.
        ShadowLog.stream = System.out;
        NativeCalls.print = true;
        android.content.Context context = RuntimeEnvironment.getApplication();
        System.out.println("application: " + context.getClass().getName());
        // The launch intent comes from the manifest's launcher entry. Without one it is null and
        // the next line throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        System.out.println("launcher: " + launch.getComponent().getClassName());
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class, launch).setup();
        // Ten rounds give about 3 s of real time and 30 s of main-looper time, so delayed posts
        // also run.
        for (int i = 0; i < 10; i++) {
            // Real time for the app's background threads, then their posts to the main thread
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
        // Stopping in Android's order runs the pause, stop and destroy callbacks.
        controller.pause().stop().destroy();
        System.out.println("app stopped");
    }
}

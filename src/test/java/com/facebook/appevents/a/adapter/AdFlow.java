package com.facebook.appevents.a.adapter;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;

import org.cocos2dx.cpp.AppActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import shadows.NativeCalls;

/** Drives AdUtils as the engine does and waits for what the engine hears back. */
public final class AdFlow {
    private AdFlow() {
    }

    /** Starts the game, which hands its activity to AdUtils, with memory enough for ads to load. */
    public static void start() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.availMem = 2048L * 1024 * 1024;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setMemoryInfo(memory);
        NativeCalls.calls.clear();
    }

    /** Runs the main looper until AdJniHelper.call has been heard for uid; fails after 10 s. */
    public static String await(String call, String uid) throws InterruptedException {
        String prefix = "AdJniHelper." + call + " [" + uid;
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            synchronized (NativeCalls.class) {
                for (String line : NativeCalls.calls) {
                    if (line.startsWith(prefix + ",") || line.startsWith(prefix + "]")) {
                        return line;
                    }
                }
            }
            assertTrue(call + " for " + uid + " not heard in " + NativeCalls.calls, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }
}

package com.facebook.appevents.a.adapter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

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
        // At 2048 MB ads load; at 300 MB the load check fails.
        setAvailableMemory(Robolectric.buildActivity(AppActivity.class).setup().get(), 2048);
        NativeCalls.calls.clear();
    }

    /** The memory that the activity and the application report as available, which ads check before loading. */
    public static void setAvailableMemory(Activity activity, long megabytes) {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // megabytes is a long, so the product does not overflow int: 2048 gives 2147483648 bytes.
        memory.availMem = megabytes * 1024 * 1024;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // Set on both managers, so the check sees the same value whichever context it asks.
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setMemoryInfo(memory);
    }

    /** Runs the main looper until AdJniHelper.call has been heard for uid; fails after 10 s. */
    public static String await(String call, String uid) {
        // The bracket is left open, so calls with more arguments after uid match too. A uid that
        // starts another uid would match as well.
        return NativeCalls.await("AdJniHelper." + call + " [" + uid);
    }
}

package com.facebook.appevents.a.adapter;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.facebook.appevents.ads.AdUtils;

import org.robolectric.Robolectric;

import shadows.NativeCalls;

/** Drives AdUtils as the engine does and waits for what the engine hears back. */
public final class AdFlow {
    private AdFlow() {
    }

    public static void start() {
        NativeCalls.calls.clear();
        AdUtils.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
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

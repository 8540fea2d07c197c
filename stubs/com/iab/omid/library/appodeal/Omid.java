// Stand-in for the IAB Open Measurement SDK's entry point (com.iab.omid.library.appodeal.Omid): measurement is not here; it only keeps whether it was activated.
package com.iab.omid.library.appodeal;

import android.content.Context;

public final class Omid {
    private static boolean active;

    private Omid() {
    }

    public static boolean isActive() {
        return active;
    }

    /**
     * The context is ignored and only a flag is set, unlike the real SDK, which sets itself up
     * with it.
     */
    public static void activate(Context context) {
        active = true;
    }

    public static void updateLastActivity() {
    }
}

// Stand-in for Amazon Publisher Services (com.amazon.aps.ads.Aps): the ad service is not here.
package com.amazon.aps.ads;

import com.amazon.aps.ads.listeners.ApsInitializationListener;
import com.amazon.aps.shared.util.ApsResult;
import com.amazon.device.ads.AdRegistration;

public final class Aps {
    private Aps() {
    }

    /** Ends an initialisation that ran on the SDK's worker thread. */
    public static void a(ApsInitializationListener listener, ApsResult result, AdRegistration registration) {
    }
}

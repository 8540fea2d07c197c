// Stand-in for the Unity Ads SDK's bidding manager: keeps the signals, or the error, that signal collection ended with.
package com.unity3d.services.ads.gmascar.managers;

import com.unity3d.services.ads.gmascar.models.BiddingSignals;

public class BiddingBaseManager {
    private BiddingSignals signals;
    private String error;

    public static void a(BiddingBaseManager manager, BiddingSignals signals) {
        manager.signals = signals;
    }

    public static void b(BiddingBaseManager manager, String error) {
        manager.error = error;
    }
}

// Stand-in for the Unity Ads SDK's bidding manager: the ad service is not here, so the signals, or the error, that signal collection ends with go nowhere.
package com.unity3d.services.ads.gmascar.managers;

import com.unity3d.services.ads.gmascar.models.BiddingSignals;

public class BiddingBaseManager {
    public static void a(BiddingBaseManager manager, BiddingSignals signals) {
    }

    public static void b(BiddingBaseManager manager, String error) {
    }
}

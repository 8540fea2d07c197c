// Stand-in for the Unity Ads SDK's bidding signals (the signals of an RV and an interstitial).
package com.unity3d.services.ads.gmascar.models;

public class BiddingSignals {
}

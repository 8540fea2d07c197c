// Stand-in for BidMachine: the ad formats that a request can ask for.
package io.bidmachine;

public enum AdsFormat {
    Banner,
    Banner_320x50,
    Banner_728x90,
    Banner_300x250,
    Interstitial,
    InterstitialStatic,
    InterstitialVideo,
    Rewarded,
    RewardedStatic,
    RewardedVideo,
    Native
}

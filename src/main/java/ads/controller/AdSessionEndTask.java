package ads.controller;

/**
 * Told when an ad display has loaded its rewarded or interstitial ad.
 */
public interface AdSessionEndTask {
    /**
     * Each kind of ad has its own call, given the display that loaded it.
     */
    void onRewardedLoaded(AdDisplay display);

    void onInterstitialLoaded(AdDisplay display);
}

/*
 * Listener with one method per ad lifecycle step, each given the AdDisplay that the step concerns.
 */
package ads.controller;

public interface AdListener2 {
    void onAdLoaded(AdDisplay controller);
    void onAdFailed(AdDisplay controller);
    void onAdShown(AdDisplay controller);
    void onAdClicked(AdDisplay controller);
    void onAdClosed(AdDisplay controller);
    void onAdRewarded(AdDisplay controller);
}

// Stand-in for Google Mobile Ads: what its interstitial, rewarded and app-open ads share (unit, callbacks, the show sequence).
package com.google.android.gms.ads;

import android.app.Activity;

public abstract class FullScreenAd {
    private final String adUnitId;
    private final ResponseInfo responseInfo;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
        this.responseInfo = MobileAds.responseInfo(adUnitId);
    }

    public String getAdUnitId() { return adUnitId; }
    public ResponseInfo getResponseInfo() { return responseInfo; }
    public void setFullScreenContentCallback(FullScreenContentCallback callback) { fullScreenContentCallback = callback; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { onPaidEventListener = listener; }

    /** Shown, impression and paid, then beforeDismiss (the reward), then dismissed; an ad shows once. */
    protected void present(Activity activity, Runnable beforeDismiss) {
        FullScreenContentCallback callback = fullScreenContentCallback;
        if (shown || activity == null) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(shown ? 1 : 0, shown ? "The ad has already been shown." : "No activity.", "com.google.android.gms.ads"));
            }
            return;
        }
        // Every event fires at once here, in one call. In the SDK, dismissal waits until the user
        // closes the ad.
        shown = true;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        if (onPaidEventListener != null) {
            onPaidEventListener.onPaidEvent(MobileAds.paidValue());
        }
        if (beforeDismiss != null) {
            beforeDismiss.run();
        }
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }

    /** Answers a load on the main thread: the ad, or no fill when there is no unit id. */
    protected static <T> void answer(String adUnitId, AdLoadCallback<T> callback, java.util.function.Supplier<T> ad) {
        MobileAds.MAIN.post(() -> {
            // Here any non-empty unit id gets a fill.
            LoadAdError error = MobileAds.loadError(adUnitId);
            if (error != null) {
                callback.onAdFailedToLoad(error);
            } else {
                callback.onAdLoaded(ad.get());
            }
        });
    }
}

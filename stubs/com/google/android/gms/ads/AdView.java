// Stand-in for Google Mobile Ads: a banner view; a load answers through its AdListener.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private ResponseInfo responseInfo;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public String getAdUnitId() { return adUnitId; }
    public void setAdSize(AdSize adSize) { this.adSize = adSize; }
    public void setAdListener(AdListener adListener) { this.adListener = adListener; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { onPaidEventListener = listener; }
    public ResponseInfo getResponseInfo() { return responseInfo; }
    public void pause() {}
    public void resume() {}
    public void destroy() { destroyed = true; }

    /** Answers on the main thread: loaded, then the impression is paid; no fill when there is no unit id or size. */
    public void loadAd(AdRequest request) {
        // No ad is fetched here: with a size and a non-empty unit id, loaded, impression and paid
        // events fire in one post, unlike Google Mobile Ads, which requests from its servers.
        MobileAds.MAIN.post(() -> {
            if (destroyed || adListener == null) {
                return;
            }
            LoadAdError error = adSize == null
                    ? new LoadAdError(AdRequest.ERROR_CODE_INTERNAL_ERROR, "The ad size must be set before loadAd is called.", "com.google.android.gms.ads", null)
                    : MobileAds.loadError(adUnitId);
            if (error != null) {
                adListener.onAdFailedToLoad(error);
                return;
            }
            responseInfo = MobileAds.responseInfo(adUnitId);
            adListener.onAdLoaded();
            adListener.onAdImpression();
            if (onPaidEventListener != null) {
                onPaidEventListener.onPaidEvent(MobileAds.paidValue());
            }
        });
    }
}

// Stand-in for the Moloco SDK's InterstitialAdShowListener: the show events of a full-screen ad.
package com.moloco.sdk.publisher;

public interface InterstitialAdShowListener {
    void onAdShowSuccess(MolocoAd molocoAd);

    void onAdShowFailed(MolocoAdError molocoAdError);

    void onAdHidden(MolocoAd molocoAd);

    void onAdClicked(MolocoAd molocoAd);
}

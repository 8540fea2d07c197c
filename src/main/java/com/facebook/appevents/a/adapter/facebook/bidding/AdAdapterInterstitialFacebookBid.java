/*
 * Loads and shows a Facebook Audience Network bidding interstitial. preload(String) destroys any
 * previous ad, builds an InterstitialAd for adId, loads it with the bid payload, and forwards
 * listener events to the AdAdapter callbacks. show displays the current ad, or reports a close at
 * once when there is none. The ad is destroyed on dismissal and in onDestroy, and isHangUp, set by
 * destructCallback and cleared per preload, drops load results.
 */
package com.facebook.appevents.a.adapter.facebook.bidding;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.appevents.ads.AdUtils;
import com.facebook.appevents.a.adapter.AdAdapter;
import com.facebook.appevents.a.adapter.AdPlatformAdapter;
import com.facebook.appevents.a.bidding.IAdBidding;
import com.facebook.appevents.a.cfg.AdPlatform;

import logging.Logger2;

public class AdAdapterInterstitialFacebookBid extends AdAdapter implements IAdBidding {

    private String appId = "";
    private InterstitialAd interstitialBid = null;

    private boolean isHangUp = false;

    private void continueQueryPrice(String gameId) {

    }

    //free ad
    private void freeAd() {
        // Destroyed then cleared, so calling freeAd again is a no-op.
        if (interstitialBid != null) {
            interstitialBid.destroy();
            interstitialBid = null;
        }
    }

    private void log(String content) {
        Logger2.log("Facebook Bid inter: " + adId + " : " + content);
    }

    public void bidQueryPrice() {

    }

    public void init(final Activity activity, final String placementId, final String gameName, final int adFormatRank) {

        super.init(activity, placementId, gameName, adFormatRank);

        AdPlatformAdapter platformAdapter = AdUtils.getAdPlatformAdapter(AdPlatform.Facebook.getPlatform());
        if (platformAdapter == null) {
            log("Platform Adapter is null, init Failed.");
            return;
        }

        log("init");

        appId = platformAdapter.getIdList();

    }

    public void preload() {
        return;
    }

    public void preload(final String price) {

        // Reset first so this load's callbacks are delivered after an earlier destructCallback.
        isHangUp = false;

        log("start preload ad");

        // Only one InterstitialAd is held at a time; the old one is destroyed before the new one
        // is built.
        freeAd();

        interstitialBid = new InterstitialAd(activity, adId);

        InterstitialAd.InterstitialLoadAdConfig adConfig = interstitialBid.buildLoadAdConfig()
                .withAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                        // Display pauses the game, as a click also does.
                        onPauseGameByAd();
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                        // Freed before reporting the close, so a later show() without a new
                        // preload takes the else branch and reports a close right away.
                        freeAd();

                        onSdkAdClosed();

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {

                        // The error callback is ignored after destructCallback, whether it comes
                        // from a load or from later.
                        if (isHangUp) return;

                        // The no-fill flag is true only for NO_FILL_ERROR_CODE; the message is the
                        // code in brackets followed by the SDK text.
                        onSdkAdLoadError(adError.getErrorCode() == AdError.NO_FILL_ERROR_CODE, "【" + adError.getErrorCode() + "】" + adError.getErrorMessage());

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                        if (isHangUp) {
                            return;
                        }

                        onSdkAdLoaded();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback

                        onSdkAdClicked();

                        onPauseGameByAd();
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                        log("Impression");
                    }
                })
                .withBid(price)
                .build();

        interstitialBid.loadAd(adConfig);


        // Start of loading is reported after loadAd has been called.
        onSdkAdStartLoading();


    }

    public void show() {
        if (interstitialBid != null) {

            // Showing is reported before the SDK show call.
            onSdkAdShowing();

            interstitialBid.show();

        } else {
            onSdkAdClosed();

        }
    }

    /**
     * alpha is not used; this is a plain show().
     */
    public void showWithAlpha(float alpha) {

        show();

    }

    @Override
    public void onDestroy() {

        // The ad is destroyed before the base class cleanup runs.
        freeAd();

        super.onDestroy();
    }

    @Override
    public void destructCallback() {
        log("Destruct Callback");
        isHangUp = true;
    }

    @Override
    public void notifyWin(float winningBid) {
        log("notify win : "+winningBid);
    }

    @Override
    public void notifyLoss(float winningBid) {
        log("notify loss : "+winningBid);
    }
}

/*
 * Shows a Facebook Audience Network bidding banner using two AdViews. preloadCacheAd(String) loads
 * oldAdView with the bid payload, swap() promotes it to curAdView, and showCurrentAd puts
 * curAdView into the banner layout. init looks up the Facebook platform adapter to read its id
 * list and hides the banner. isHangUp drops load results after destructCallback until the next
 * preload, and onDestroy releases both views before the base cleanup.
 */
package com.facebook.appevents.a.adapter.facebook.bidding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.appevents.ads.AdUtils;
import com.facebook.appevents.a.adapter.AdAdapterBanner;
import com.facebook.appevents.a.adapter.AdPlatformAdapter;
import com.facebook.appevents.a.bidding.IAdBidding;
import com.facebook.appevents.a.cfg.AdPlatform;

import logging.Logger2;

public class AdAdapterBannerFacebookBid extends AdAdapterBanner implements IAdBidding {

    /**
     * The view that is or will be placed in the layout by showCurrentAd.
     */
    private AdView curAdView = null;
    /**
     * The view currently being loaded; only swap moves it into curAdView.
     */
    private AdView oldAdView = null;

    private String appId;

    private boolean isHangUp = false;

    private void continueQueryPrice(String gameId) {

    }

    //free ad
    private void freeAd() {
        // Only the pending view is destroyed, so a banner already on screen stays up while a new
        // one loads.
        if (oldAdView != null) {
            oldAdView.destroy();
            oldAdView = null;
        }
    }

    private void log(String content) {
        Logger2.log("Facebook Bid banner: " + adId + " : " + content);
    }

    public void bidQueryPrice() {

    }

    public void init(final Activity activity, final String placementId, final String gameName, final int adFormatRank) {

        super.init(activity, placementId, gameName, adFormatRank);
        AdPlatformAdapter platformAdapter = AdUtils.getAdPlatformAdapter(AdPlatform.Facebook.getPlatform());
        // Without the Facebook platform adapter, init stops here: the id list is not read and the
        // banner is not hidden.
        if (platformAdapter == null) {
            log("Platform Adapter is null, init Failed.");
            return;
        }
        log("init");
        appId = platformAdapter.getIdList();
        hideBanner();
    }

    public void preloadCacheAd() {
        return;
    }

    public void preloadCacheAd(final String price) {

        // Reset so the load started below can deliver its callbacks after an earlier
        // destructCallback.
        isHangUp = false;

        log("start preload ad");

        // Start is reported before the view is built, so a construction failure shows up as an
        // error after a start.
        onSdkAdStartLoading();

        freeAd();


        // If the AdView constructor throws, the exception is printed and oldAdView stays null
        // (freeAd just cleared it), so the else branch below reports a load error with no-fill
        // false.
        try {
            oldAdView = new AdView(activity, adId, AdSize.BANNER_HEIGHT_50);
            // Keeps focus from moving into the ad view's children.
            oldAdView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        } catch (Exception cle) {
            cle.printStackTrace();
        }

        if (oldAdView != null) {
            startPreloadCacheAd(price);
        } else {
            onSdkAdLoadError(false, "facebookbidbanner_onLoadError_nullView");
        }
    }

    private void startPreloadCacheAd(String price) {
        // The price string is given to the load config through withBid; the listener is attached
        // in the same config.
        oldAdView.loadAd(oldAdView.buildLoadAdConfig().withAdListener(new AdListener() {

            // for click
            @Override
            public void onAdClicked(Ad ad) {
                log(" : Clicked.");

                onSdkAdClicked();

                onPauseGameByAd();

            }

            // for load fail
            @Override
            public void onError(Ad ad, AdError adError) {

                if (isHangUp) return;

                log("preload ad Error(" + adError.getErrorCode() + ")" + adError.getErrorMessage());

                // The no-fill flag is true only for NO_FILL_ERROR_CODE; the message reads
                // "banner(code)message".
                onSdkAdLoadError(adError.getErrorCode() == AdError.NO_FILL_ERROR_CODE, "banner(" + adError.getErrorCode() + ")" + adError.getErrorMessage());

                // The failed view is destroyed and cleared, so a later swap cannot promote it.
                freeAd();
            }

            // for loaded
            @Override
            public void onAdLoaded(Ad ad) {

                if (isHangUp) {
                    return;
                }

                log("Loaded.");
                onSdkAdLoaded();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                log("Logging Impression.");
            }
        }).withBid(price).build());

    }

    public void showCurrentAd() {
        log("Show.");

        // With no current view, showing is still reported, but nothing is added and visibility is
        // left unchanged.
        if (curAdView == null) {

            onSdkAdShowing();

            log("Current view is null.");

        } else {

            addView();

            adLayout.setVisibility(View.VISIBLE);

            onSdkAdShowing();
        }
    }

    private void addView(){
        // The ad goes into the plain or the background-image container; removeAllViews keeps
        // exactly one ad view in it.
        if(!isBannerWithBackgroundImage()) {
            adViewLayout.removeAllViews();
            adViewLayout.addView(curAdView, ViewGroup.LayoutParams.MATCH_PARENT);
        }else{
            adViewBgLayout.removeAllViews();
            adViewBgLayout.addView(curAdView, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public void swap() {
        // The shown view is destroyed only when a replacement exists, yet curAdView always takes
        // oldAdView, and oldAdView is cleared for the next preload.
        if (curAdView != null && oldAdView != null) {
            curAdView.destroy();
        }
        curAdView = oldAdView;
        oldAdView = null;
    }

    public void showBanner() {

        super.showBanner();

        adLayout.setVisibility(View.VISIBLE);

        log("Show.");

    }

    public void onDestroy() {

        log("Destroy.");

        // Both views are destroyed and cleared before the base class tears down the layout.
        if (curAdView != null) {
            curAdView.destroy();
            curAdView = null;
        }

        if (oldAdView != null) {
            oldAdView.destroy();
            oldAdView = null;
        }

        super.onDestroy();
    }

    @Override
    public void destructCallback() {
        log("Destruct Callback");
        // Only load error and load success callbacks check this flag; clicks are still forwarded.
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

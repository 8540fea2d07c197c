/*
 * Wraps the Pangle banner SDK as a bidding banner adapter. bidQueryPrice loads a 320x50 banner
 * into a cache slot and reports the price found in its media extra info. notifyWin or notifyLoss
 * passes the auction result to that cached ad, swap moves it into the on-screen slot, and
 * showCurrentAd attaches its view to a layout. A generation counter and a hang-up flag let
 * destructCallback make callbacks from a load still in flight do nothing. init must run first,
 * because it creates the request that every query reuses.
 */
package com.facebook.appevents.a.adapter.pangle.bidding;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.facebook.appevents.a.adapter.AdAdapterBanner;
import com.facebook.appevents.a.bidding.IAdBidding;

import logging.Logger2;

public class AdAdapterBannerPangleBid extends AdAdapterBanner implements IAdBidding {
    /**
     * Ad currently on screen; it only ever gets a value through swap.
     */
    private PAGBannerAd bannerAd = null;
    /**
     * Ad from the latest accepted price query; it receives the win or loss report until swap moves
     * it into bannerAd.
     */
    private PAGBannerAd bannerAdCache = null;
    /**
     * Built once in init and passed unchanged to every loadAd call.
     */
    PAGBannerRequest bannerRequest = null;
    /**
     * Set when a load starts and cleared by that load's callback or by destructCallback, so loads
     * never overlap.
     */
    private boolean isQueryingPrice = false;
    private boolean isHangUp = false;
    /**
     * Bumped for each load and by each destructCallback. For example, a load started as generation
     * 3 is dropped once destructCallback raises the counter to 4.
     */
    private int queryGeneration = 0;

    /**
     * Forwards clicks and dismissals on the given ad to the base adapter's events, and a click
     * also pauses the game. It runs only after a price is accepted, so the listener is already in
     * place before swap puts the ad on screen.
     */
    private void bindAdListener(final PAGBannerAd bannerAd) {
        bannerAd.setAdInteractionListener(
                new PAGBannerAdInteractionListener() {
                    @Override
                    public void onAdShowed() {
                        log("Showing.");
                    }

                    @Override
                    public void onAdClicked() {
                        onSdkAdClicked();
                        onPauseGameByAd();
                        log("Clicked.");
                    }

                    @Override
                    public void onAdDismissed() {
                        onSdkAdClosed();
                        log("Closed.");
                    }
                });
    }

    private void initialPangleBanner() {
        bannerRequest = new PAGBannerRequest(PAGBannerSize.BANNER_W_320_H_50);

        // The banner starts hidden; showCurrentAd is what makes adLayout visible.
        hideBanner();
        log("Init.");
    }

    private void log(String log) {
        Logger2.log("Pangle Banner Bid : " + adId + " : " + log);
    }

    /**
     * Clears the container for the current background-image mode and adds the on-screen ad's view
     * to it, so only one banner view is shown. bannerAd must be non-null, which showCurrentAd
     * checks first.
     */
    public void addView() {
        if (!isBannerWithBackgroundImage()) {
            adViewLayout.removeAllViews();
            adViewLayout.addView(bannerAd.getBannerView());
        } else {
            adViewBgLayout.removeAllViews();
            adViewBgLayout.addView(bannerAd.getBannerView());
        }
    }

    @Override
    public void bidQueryPrice() {
        // A new query re-arms callbacks after an earlier destructCallback.
        isHangUp = false;

        if (!PAGSdk.isInitSuccess()) {
            log("Pangle SDK isn't init success.");
            OnSdkPriceError("Pangle SDK isn't initiated");
            return;
        }

        // A repeat call while a load is pending returns with no price event; the pending load's
        // callback reports instead.
        if (isQueryingPrice) {
            log("requesting, waiting for last query finish.");
            return;
        } else {
            isQueryingPrice = true;
        }

        log("query price start.");
        final int generation = ++queryGeneration;
        PAGBannerAd.loadAd(adId, bannerRequest, new PAGBannerAdLoadListener() {
            @Override
            public void onError(int i, String s) {
                // Ignores results from a load that destructCallback cancelled or a newer load
                // superseded.
                if (isHangUp || generation != queryGeneration) {
                    return;
                }
                isQueryingPrice = false;
                OnSdkPriceError(s);
                log("preload(queryPrice) failed. errorCode: " + i + " errorMsg:" + s);
            }

            @Override
            public void onAdLoaded(PAGBannerAd banner) {
                if (isHangUp || generation != queryGeneration) {
                    return;
                }

                isQueryingPrice = false;
                if (banner == null) {
                    OnSdkPriceError("banner null when loaded");
                    log("Loaded banner is null.");
                    return;
                }

                // Destroys the previous cached ad before replacing it, unless swap has made it the
                // on-screen ad, which must stay alive for display.
                if (bannerAdCache != null && bannerAdCache != bannerAd) {
                    bannerAdCache.destroy();
                }
                bannerAdCache = banner;
                // The price arrives as a boxed number of varying type. Double, Float and Integer
                // are converted to float, while a missing key or any other type leaves -1; for
                // example Integer 2 becomes 2.0f and a String "2" stays -1.
                Object priceObject = bannerAdCache.getMediaExtraInfo().get("price");
                float price = -1;
                try {
                    if (priceObject instanceof Double)
                        price = (float) (double) (Double) priceObject;
                    else if (priceObject instanceof Float)
                        price = (float) priceObject;
                    else if (priceObject instanceof Integer)
                        price = (float) (int) (Integer) priceObject;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A negative price, including the -1 default, is reported as a price error and a
                // loss at 0. A price of exactly 0 counts as ready.
                if (price < 0) {
                    OnSdkPriceError("price is 0.");
                    notifyLoss(0);
                    return;
                } else {
                    OnSdkPriceReady(price);
                    bindAdListener(bannerAdCache);
                }
            }
        });
    }

    @Override
    public void destructCallback() {
        log("Destruct Callback.");
        // The hang-up flag and the raised generation make any in-flight callback return early, and
        // clearing isQueryingPrice lets the next bidQueryPrice start a fresh load at once.
        isHangUp = true;
        queryGeneration++;
        isQueryingPrice = false;
    }

    @Override
    public void init(final Activity activity,
                     String appid, String app, int isAdaptiveBanner) {
        super.init(activity, appid, app, isAdaptiveBanner);
        initialPangleBanner();
    }

    @Override
    public void notifyLoss(float loss) {
        log("notify_result Loss : " + loss);
        // The result goes to the cached ad, the one priced by the last query; if there is none, it
        // is only logged.
        if (null != bannerAdCache) {
            bannerAdCache.loss(loss, null, null);
        }
    }

    @Override
    public void notifyWin(float win) {
        log("notify_result Win : " + win);
        if (null != bannerAdCache) {
            bannerAdCache.win(win);
        }
    }

    @Override
    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }

        if (bannerAdCache != null) {
            bannerAdCache.destroy();
            bannerAdCache = null;
        }
    }

    @Override
    public void preloadCacheAd() {
        // Nothing loads here, because the ad was already fetched during the price query, so
        // loading is reported as started and finished at once.
        isHangUp = false;
        onSdkAdStartLoading();
        onSdkAdLoaded();
        log("Preloaded");
    }

    @Override
    public void showCurrentAd() {
        // Nothing can be shown until swap has moved a priced ad into bannerAd.
        if (bannerAd == null) {
            log("Banner is Null.");
            return;
        }

        addView();
        adLayout.setVisibility(View.VISIBLE);
        log("Show.");
        onSdkAdShowing();
    }

    @Override
    public void swap() {
        log("Swap.");
        // Exchanges the slots instead of clearing the cache, so the ad shown before becomes the
        // cache and is destroyed by the next accepted load.
        PAGBannerAd temp = bannerAd;
        bannerAd = bannerAdCache;
        bannerAdCache = temp;
    }

}

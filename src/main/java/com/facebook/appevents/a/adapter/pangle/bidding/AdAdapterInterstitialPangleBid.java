/*
 * Wraps Pangle interstitial ads for bidding. bidQueryPrice loads an ad, reads its price and keeps
 * it in interstitialAd, notifyWin or notifyLoss pass the auction result to that ad, and show
 * attaches listeners and displays it on the adapter's activity. preload loads nothing itself; it
 * only reports the already-fetched ad as loaded. A generation counter and a hang-up flag let
 * destructCallback make callbacks from a pending load do nothing.
 */
package com.facebook.appevents.a.adapter.pangle.bidding;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.facebook.appevents.a.adapter.AdAdapter;
import com.facebook.appevents.a.bidding.IAdBidding;

import logging.Logger2;

public class AdAdapterInterstitialPangleBid extends AdAdapter implements IAdBidding {
    /**
     * The only ad slot. It is cleared when each query starts and set whenever a load returns an
     * ad, including one whose price is rejected.
     */
    private PAGInterstitialAd interstitialAd = null;
    private boolean isQueryingPrice = false;
    private boolean isHangUp = false;
    /**
     * Raised for each load and by each destructCallback, so callbacks from older loads are
     * ignored.
     */
    private int queryGeneration = 0;

    private void log(String log) {
        Logger2.log("Pangle Interstitial Bid : " + adId + " : " + log);
    }
    @Override
    public void bidQueryPrice() {
        // A new query re-arms callbacks after an earlier destructCallback.
        isHangUp = false;

        if (PAGSdk.isInitSuccess() == false) {
            log("Pangle SDK isn't initiated.");
            OnSdkPriceError("Pangle SDK isn't initiated");
            return;
        }

        // While a load is pending, a repeat call returns with no price event; the pending callback
        // reports instead.
        if (isQueryingPrice == true) {
            log("requesting, waiting for last query finish");
            return;
        } else {
            isQueryingPrice = true;
        }

        log("Query price start.");
        // Cleared first, so win or loss reports and show during a pending load find no ad.
        interstitialAd = null;

        PAGInterstitialRequest request = new PAGInterstitialRequest();
        final int generation = ++queryGeneration;
        PAGInterstitialAd.loadAd(adId, request, new PAGInterstitialAdLoadListener() {
            @Override
            public void onError(int i, String s) {
                // Drops results from a cancelled or superseded load.
                if (isHangUp || generation != queryGeneration) return;
                isQueryingPrice = false;
                OnSdkPriceError(s);
                log("preload(queryPrice) failed. errorCode: " + i + " errorMsg:" + s);
            }

            @Override
            public void onAdLoaded(PAGInterstitialAd interstitialAdLoad) {
                if (isHangUp || generation != queryGeneration) return;
                isQueryingPrice = false;
                if (interstitialAdLoad == null) {
                    OnSdkPriceError("interstitial null when loaded");
                    log("Error. Interstitial is null");
                    return;
                }

                // Double, Float and Integer prices become float, and anything else or a missing
                // key leaves -1; for example Double 1.5 gives 1.5f.
                Object priceObject = interstitialAdLoad.getMediaExtraInfo().get("price");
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
                // Stored before the price check so that notifyLoss(0) below can still reach this
                // ad.
                interstitialAd = interstitialAdLoad;

                log("start downLoad cache when queryPrice finished. ecpm is: " + price);

                // A negative price, including the -1 default, is reported as an error and a loss
                // at 0; exactly 0 is accepted.
                if (price < 0) {
                    OnSdkPriceError("price is 0.");
                    notifyLoss(0);
                    return;
                } else {
                    OnSdkPriceReady(price);
                }
            }
        });
    }

    @Override
    public void destructCallback() {
        log("Destruct Callback.");
        // The hang-up flag and the raised generation silence in-flight callbacks, and clearing
        // isQueryingPrice lets the next query start at once.
        isHangUp = true;
        queryGeneration++;
        isQueryingPrice = false;
    }

    @Override
    public void init(final Activity act, String appid, String app, int isAdaptiveBanner) {
        super.init(act, appid, app, isAdaptiveBanner);
        log("Init.");
    }

    @Override
    public void notifyLoss(float loss) {
        log("notify_result Loss : " + loss);
        if (null != interstitialAd) {
            interstitialAd.loss(loss, null, null);
        }
    }

    @Override
    public void notifyWin(float win) {
        log("notify_result Win : " + win);
        if (null != interstitialAd) {
            interstitialAd.win(win);
        }
    }

    @Override
    public void preload() {
        // The ad was fetched during the price query, so loading is reported as started and
        // finished immediately.
        isHangUp = false;
        onSdkAdStartLoading();
        onSdkAdLoaded();
    }

    @Override
    public void show() {
        super.show();
        // With no ad, a close event is sent right away so the caller is not left waiting.
        if (interstitialAd == null) {
            onSdkAdClosed();
            return;
        }
        // Listeners are attached on each show. Both display and click pause the game, and
        // dismissal sends the close event.
        interstitialAd.setAdInteractionListener(new PAGInterstitialAdInteractionListener() {
            @Override
            public void onAdShowed() {
                onSdkAdShowing();
                onPauseGameByAd();
                log("Show.");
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
        interstitialAd.show(activity);

    }
}

/*
 * Wraps Pangle rewarded video ads for bidding. bidQueryPrice loads an ad, reports its price and
 * keeps it in videoAd, notifyWin or notifyLoss forward the auction result, and show binds
 * listeners and plays it on the adapter's activity. A reward flag set during playback decides
 * whether dismissal sends a reward event or a plain close. As in the other bidding adapters, a
 * generation counter and a hang-up flag let destructCallback make callbacks from a pending load do
 * nothing.
 */
package com.facebook.appevents.a.adapter.pangle.bidding;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;
import com.facebook.appevents.a.adapter.AdAdapter;
import com.facebook.appevents.a.bidding.IAdBidding;

import logging.Logger2;

public class AdAdapterVideoPangleBid extends AdAdapter implements IAdBidding {
    /**
     * Cleared at each query start and set whenever a load returns an ad, including one whose price
     * is rejected.
     */
    private PAGRewardedAd videoAd = null;
    private boolean isQueryingPrice = false;
    private boolean isHangUp = false;
    /**
     * Set by the reward callback during playback and reset at each new price query; it decides
     * which event dismissal sends.
     */
    private boolean isAdRewardGot = false;
    private int queryGeneration = 0;

    /**
     * Called from show right before playback. Display and click both pause the game.
     */
    private void bindAdListener(final PAGRewardedAd videoAd) {
        videoAd.setAdInteractionListener(new PAGRewardedAdInteractionListener() {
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
                // Each dismissal sends exactly one event: a confirmed reward sends only the reward
                // event, with no close event, and otherwise the ad is reported as closed.
                if (isAdRewardGot == true)  {
                    log("Video reward verify");
                    onSdkVideoAdRewardGot();
                } else {
                    log("Closed.");
                    onSdkAdClosed();
                }
            }

            @Override
            public void onUserEarnedReward(PAGRewardItem rewardItem) {
                isAdRewardGot = true;
            }

            @Override
            public void onUserEarnedRewardFail(final int errorCode, final String errorMsg) {
                // A failed reward clears the flag, so a later dismissal reports a plain close.
                isAdRewardGot = false;
            }
        });
    }

    private void log(String log) {
        Logger2.log("Pangle Video Bid : " + adId + " : " + log);
    }

    @Override
    public void bidQueryPrice() {
        isHangUp = false;
        // Reset for each query so a reward from an earlier show doesn't carry over to the next ad.
        isAdRewardGot = false;

        if (PAGSdk.isInitSuccess() == false) {
            log("Pangle SDK isn't initiated.");
            OnSdkPriceError("Pangle SDK isn't initiated");
            return;
        }

        // A repeat call during a pending load returns with no price event; the pending callback
        // reports instead.
        if (isQueryingPrice == true) {
            log("requesting, waiting for last query finish");
            return;
        } else {
            isQueryingPrice = true;
        }
        // Cleared so win or loss reports and show during a pending load find no ad.
        videoAd = null;
        log("Query price start.");
        PAGRewardedRequest videoRequest = new PAGRewardedRequest();
        final int generation = ++queryGeneration;
        PAGRewardedAd.loadAd(adId, videoRequest, new PAGRewardedAdLoadListener() {
            @Override
            public void onError(int i, String s) {
                // Drops results from a load cancelled by destructCallback or superseded by a newer
                // one.
                if (isHangUp || generation != queryGeneration) return;
                isQueryingPrice = false;
                OnSdkPriceError(s);
                log("preload(queryPrice) failed. errorCode: " + i + " errorMsg:" + s);
            }

            @Override
            public void onAdLoaded(PAGRewardedAd rewardedAd) {
                if (isHangUp || generation != queryGeneration) return;
                isQueryingPrice = false;
                if (rewardedAd == null) {
                    OnSdkPriceError("video null when loaded");
                    log("video is null.");
                    return;
                }

                // Double, Float and Integer become float, and any other type or a missing key
                // leaves -1; for example Integer 3 gives 3.0f.
                Object priceObject = rewardedAd.getMediaExtraInfo().get("price");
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
                // Kept before the price check so that notifyLoss(0) below reaches this ad.
                videoAd = rewardedAd;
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
        if (null != videoAd) {
            videoAd.loss(loss, null, null);
        }
    }

    @Override
    public void notifyWin(float win) {
        log("notify_result Win : " + win);
        if (null != videoAd) {
            videoAd.win(win);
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
        // With no ad, a close event is sent at once so the caller is not left waiting.
        if (videoAd == null) {
            onSdkAdClosed();
            return;
        }

        bindAdListener(videoAd);
        videoAd.show(activity);
    }
}

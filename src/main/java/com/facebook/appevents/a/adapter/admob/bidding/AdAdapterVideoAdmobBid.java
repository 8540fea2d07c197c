/*
 * Loads and shows an AdMob rewarded video from a bid response string, and reports each stage to
 * the AdAdapter base through its onSdk* callbacks. preload resets the hang-up and reward flags,
 * builds an AdRequest that carries bidData as the ad string, and keeps the loaded RewardedAd. show
 * then displays it with onUserEarnedReward as the reward listener. On dismissal the reward flag
 * decides between a reward-got report and a plain close. destructCallback sets isHangUp so that
 * load results arriving later are ignored.
 */
package com.facebook.appevents.a.adapter.admob.bidding;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.facebook.appevents.a.adapter.AdAdapter;
import com.facebook.appevents.a.adapter.admob.AdAdapterAdmob;
import com.facebook.appevents.a.bidding.IAdBidding;
import com.facebook.appevents.a.cfg.AdType;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import logging.Logger2;

public class AdAdapterVideoAdmobBid extends AdAdapter implements IAdBidding {

    /**
     * Holds the ad between onAdLoaded and show; it is set to null after a load failure, a
     * dismissal or a show failure, and show treats null as nothing to display.
     */
    private RewardedAd rewardedVideoAd;
    /**
     * Set by the reward listener during playback and read on dismissal; each preload clears it.
     */
    private boolean isAdRewardGot = false;
    /**
     * Only the two load callbacks read this flag, and while it is true they return without
     * changing any state.
     */
    private boolean isHangUp = false;

    private void onUserEarnedReward(RewardItem item) {
        log("Earned the reward.");
        isAdRewardGot = true;
    }

    /**
     * Static entry that forwards the reward item to the private reward handler of the given
     * adapter.
     */
    public static void a(AdAdapterVideoAdmobBid adapter, RewardItem item) {
        adapter.onUserEarnedReward(item);
    }

    private void log(String str) {
        Logger2.info("AdMob Bid Video: " + adId + " : " + str);
    }

    /**
     * Packs this adapter's ad type code and adId into a Bundle.
     */
    private Bundle makeFirebaseParam() {
        Bundle bundle = new Bundle();
        bundle.putInt("ad_type", AdType.Admob_Bid_Video.getType());
        bundle.putString("ad_id", adId);
        return bundle;
    }

    @Override
    public void init(Activity act, String adPlatformAppId, String isVideoBid, int mBidType) {
        super.init(act, adPlatformAppId, isVideoBid, mBidType);
    }

    @Override
    public void bidQueryPrice() {
    }

    @Override
    public void preload(String bidData) {
        // Both flags are reset first so that a hang-up or reward from an earlier round does not
        // leak into this load.
        isHangUp = false;
        isAdRewardGot = false;
        this.onSdkAdStartLoading();

        // The bid response goes in as the ad string, and the shared AdMob extras bundle is
        // attached for the AdMob adapter class.
        AdRequest.Builder builder = new AdRequest.Builder().setRequestAgent("gbid_for_inhouse");
        AdRequest adRequest = builder.addNetworkExtrasBundle(AdMobAdapter.class, AdAdapterAdmob.extras)
            .setAdString(bidData)
            .build();

        RewardedAd.load(activity.getApplicationContext(), adId, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                if (isHangUp) {
                    return;
                }

                log(" Failed to load. errorMsg : " + loadAdError.getMessage());
                rewardedVideoAd = null;

                // The first argument is true only for the SDK's no-fill code, so the base can tell
                // no-fill apart from other errors; the message is the code in 【】 brackets followed
                // by the SDK text.
                onSdkAdLoadError((loadAdError.getCode() == AdRequest.ERROR_CODE_NO_FILL), "【" + loadAdError.getCode() + "】" + loadAdError.getMessage());
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                if (isHangUp) {
                    return;
                }

                log("Loaded.");

                rewardedVideoAd = rewardedAd;
                // The content callback is registered as soon as the ad arrives, so that click,
                // dismiss and show-failure events reach this adapter.
                setRewardAdListener();

                onSdkAdLoaded();
            }
        });
    }

    private void setRewardAdListener() {
        rewardedVideoAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                onSdkAdClicked();
                // A click pauses the game as well as reporting the click.
                onPauseGameByAd();
                log("Clicked.");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                log("Dismissed.");
                // The ad is dropped after one showing; a reward that was earned earlier turns the
                // close into a reward report.
                rewardedVideoAd = null;
                if (isAdRewardGot) {
                    onSdkVideoAdRewardGot();
                } else {
                    onSdkAdClosed();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                rewardedVideoAd = null;
                log("Failed To Show, Close Ad.");
                onSdkAdClosed();
            }

            @Override
            public void onAdImpression() {
                log("Ad recorded an impression.");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                log("Show.");
                onPauseGameByAd();
            }
        });
    }

    @Override
    public void show() {
        super.show();

        if (rewardedVideoAd != null) {
            this.onSdkAdShowing();
            // The method reference sends the reward to onUserEarnedReward, which sets the flag
            // that the dismissal callback reads.
            rewardedVideoAd.show(activity, this::onUserEarnedReward);
        } else {
            // When nothing is loaded, a close is reported straight away.
            this.onSdkAdClosed();
            log("Closed.");
        }
    }

    @Override
    public void notifyWin(float price) {
    }

    @Override
    public void notifyLoss(float price) {
    }

    @Override
    public void destructCallback() {
        log("Destruct Callback");
        // The content callbacks do not check this flag and still report events.
        isHangUp = true;
    }
}

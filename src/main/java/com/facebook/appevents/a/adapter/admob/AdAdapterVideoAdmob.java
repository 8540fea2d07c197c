/*
 * Loads and shows AdMob rewarded video ads, and reports load, show, click, close and reward events
 * back through the AdAdapter callbacks. preload() or preload(token) requests an ad. On success the
 * ad is stored in rewardedVideoAd, given a full-screen callback and a paid-event listener, and
 * onSdkAdLoaded is reported. show() clears the reward flag, shows the stored ad and marks the flag
 * when the user earns the reward; on dismissal that flag decides between reporting a reward and a
 * plain close. The stored ad is dropped after dismissal, a failed show, a failed load or release,
 * so each loaded ad is shown once and a new preload is needed.
 */
package com.facebook.appevents.a.adapter.admob;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.LogHelper;
import com.facebook.appevents.a.adapter.AdAdapter;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import logging.Logger2;

public class AdAdapterVideoAdmob extends AdAdapter implements OnPaidEventListener {
    /**
     * The currently loaded ad, which show() tests. It is null until a load succeeds, and null
     * again after dismissal, a failed show, a failed load or release.
     */
    RewardedAd rewardedVideoAd;
    /**
     * Set by the earn-reward listener during a showing and read when the ad is dismissed. It is
     * reset at the start of each show() with a loaded ad.
     */
    private boolean isAdRewardGot = false;

    public static boolean isRewardGot(AdAdapterVideoAdmob adapterVideoAdmob) {
        return adapterVideoAdmob.isAdRewardGot;
    }

    public static void markRewardGot(AdAdapterVideoAdmob adapterVideoAdmob) {
        adapterVideoAdmob.isAdRewardGot = true;
    }

    public static void attachRewardListener(AdAdapterVideoAdmob adapterVideoAdmob) {
        adapterVideoAdmob.setRewardAdListener();
    }

    /**
     * Dereferences rewardedVideoAd without a null check, so it must run after the field is
     * assigned; both load callbacks call it right after storing the ad.
     */
    private void setRewardAdListener() {
        this.rewardedVideoAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                AdAdapterVideoAdmob.this.onSdkAdClicked();
                AdAdapterVideoAdmob.this.onPauseGameByAd();
                Logger2.log("AdMob Video : " + AdAdapterVideoAdmob.this.adId + " : Clicked.");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                Logger2.log("AdMob Video : " + AdAdapterVideoAdmob.this.adId + " : Dismissed.");
                // Clearing the spent ad means a later show() reports a close until a new preload
                // succeeds.
                AdAdapterVideoAdmob.this.rewardedVideoAd = null;
                // Exactly one terminal event is reported. It is onSdkVideoAdRewardGot if the user
                // earned the reward during this showing, otherwise onSdkAdClosed, never both.
                if (AdAdapterVideoAdmob.isRewardGot(AdAdapterVideoAdmob.this)) {
                    AdAdapterVideoAdmob.this.onSdkVideoAdRewardGot();
                } else {
                    AdAdapterVideoAdmob.this.onSdkAdClosed();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                // A failed show ends as a close with no reward event, whatever the reward flag
                // holds.
                AdAdapterVideoAdmob.this.rewardedVideoAd = null;
                Logger2.log("AdMob Video : " + AdAdapterVideoAdmob.this.adId + " : Failed To Show, Close Ad.");
                AdAdapterVideoAdmob.this.onSdkAdClosed();
            }

            @Override
            public void onAdImpression() {
                Logger2.log("AdMob Video : " + AdAdapterVideoAdmob.this.adId + " : Ad recorded an impression.");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                Logger2.log("AdMob Video : " + AdAdapterVideoAdmob.this.adId + " : Show.");
                AdAdapterVideoAdmob.this.onPauseGameByAd();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // With no ad loaded, show() skips showing and reports a close straight away, so the caller
        // still receives an end event.
        if (this.rewardedVideoAd != null) {
            // each showing has to earn its own reward
            this.isAdRewardGot = false;
            onSdkAdShowing();
            this.rewardedVideoAd.show(this.activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    Logger2.log("AdMob Video : " + AdAdapterVideoAdmob.this.adId + " : Earned the reward.");
                    AdAdapterVideoAdmob.markRewardGot(AdAdapterVideoAdmob.this);
                }
            });
            return;
        }
        onSdkAdClosed();
        LogHelper.appendPairAndLog(new StringBuilder("AdMob Video : "), this.adId, " : Closed.");
    }

    @Override
    public void onPaidEvent(@NonNull AdValue adValue) {
        // This class-level listener reads the field. The load callbacks instead register their own
        // listener bound to the ad they received.
        AdAdapterAdmob.onPaidEvent(adValue, this.rewardedVideoAd.getAdUnitId(), this.adapterKey, this.rewardedVideoAd.getResponseInfo());
    }

    @Override
    public void preload() {
        Logger2.log("AdMob Video : " + this.adId + " : start preload");
        AdRequest build = new AdRequest.Builder().build();
        // The result arrives later through the callback. onSdkAdStartLoading is reported after the
        // load request is issued.
        RewardedAd.load(this.activity, this.adId, build, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Logger2.log("AdMob Video : " + AdAdapterVideoAdmob.this.adId + " : Failed to load. errorMsg : " + loadAdError.getMessage());
                AdAdapterVideoAdmob.this.rewardedVideoAd = null;
                // The first argument is true only when the error code is 3. The message puts the
                // code in 【】 before the text, so code 3 with message "x" gives "【3】x".
                AdAdapterVideoAdmob.this.onSdkAdLoadError(loadAdError.getCode() == 3, "【" + loadAdError.getCode() + "】" + loadAdError.getMessage());
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                Logger2.log("AdMob Video : " + AdAdapterVideoAdmob.this.adId + " : Loaded.");
                AdAdapterVideoAdmob.this.rewardedVideoAd = rewardedAd;
                // The listener is attached only after the field is set, because
                // setRewardAdListener reads rewardedVideoAd.
                AdAdapterVideoAdmob.attachRewardListener(AdAdapterVideoAdmob.this);
                rewardedAd.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(@NonNull AdValue adValue) {
                        // Uses the captured loaded ad rather than the field, so revenue still
                        // carries that ad's unit id and response info after the field is cleared
                        // on dismissal.
                        AdAdapterAdmob.onPaidEvent(adValue, rewardedAd.getAdUnitId(), adapterKey, rewardedAd.getResponseInfo());
                    }
                });
                AdAdapterVideoAdmob.this.onSdkAdLoaded();
            }
        });
        onSdkAdStartLoading();
    }

    @Override
    public void preload(String str) {
        Logger2.log("AdMob Video : " + this.adId + " : start preload with token");
        Bundle bundle = new Bundle();
        // The token becomes the placement request id in the AdMob network extras, sent with the
        // hybrid flag and the request agent below.
        bundle.putString("placement_req_id", str);
        bundle.putBoolean("is_hybrid_setup", true);
        AdRequest build = new AdRequest.Builder().setRequestAgent("gbid_for_inhouse").addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
        // Success and failure are handled the same way as in the tokenless preload.
        RewardedAd.load(this.activity, this.adId, build, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Logger2.log("AdMob Video : " + AdAdapterVideoAdmob.this.adId + " : Failed to load. errorMsg : " + loadAdError.getMessage());
                AdAdapterVideoAdmob.this.rewardedVideoAd = null;
                AdAdapterVideoAdmob.this.onSdkAdLoadError(loadAdError.getCode() == 3, "【" + loadAdError.getCode() + "】" + loadAdError.getMessage());
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                Logger2.log("AdMob Video : " + AdAdapterVideoAdmob.this.adId + " : Loaded.");
                AdAdapterVideoAdmob.this.rewardedVideoAd = rewardedAd;
                AdAdapterVideoAdmob.attachRewardListener(AdAdapterVideoAdmob.this);
                rewardedAd.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(@NonNull AdValue adValue) {
                        AdAdapterAdmob.onPaidEvent(adValue, rewardedAd.getAdUnitId(), adapterKey, rewardedAd.getResponseInfo());
                    }
                });
                AdAdapterVideoAdmob.this.onSdkAdLoaded();
            }
        });
        onSdkAdStartLoading();
    }

    @Override
    public void release() {
        // Only the reference is dropped; no callback is reported, and a later show() reports a
        // close.
        this.rewardedVideoAd = null;
        LogHelper.appendPairAndLog(new StringBuilder("AdMob Video : "), this.adId, " :Release admob video resource.");
    }
}

/*
 * Loads and shows a rewarded video from the Facebook Audience Network using a bid payload, and
 * passes the SDK's events on to the AdAdapter base class. preload builds a new RewardedVideoAd
 * with a listener, the bid markup and the rewarded-interstitial experience, then starts loading
 * it. show plays that ad, or reports a close when no ad object exists. The listener and the
 * adapter share three pieces of state: the hang-up flag set by destructCallback, which mutes later
 * load callbacks; the reward flag set on completion and read on close; and the ad object, which is
 * destroyed on close and on each new preload.
 */
package com.facebook.appevents.a.adapter.facebook.bidding;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdExperienceType;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.facebook.appevents.ads.AdUtils;
import com.facebook.appevents.a.adapter.AdAdapter;
import com.facebook.appevents.a.adapter.AdPlatformAdapter;
import com.facebook.appevents.a.bidding.IAdBidding;
import com.facebook.appevents.a.cfg.AdPlatform;

import logging.Logger2;

public class AdAdapterVideoFacebookBid extends AdAdapter implements IAdBidding {

    /**
     * Filled from the platform adapter's id list in init, and left null if no Facebook platform
     * adapter is found.
     */
    private String appId;
    /**
     * Reset to false before each load and set by onRewardedVideoCompleted; on close it decides
     * whether the reward or a plain close is reported.
     */
    private boolean isAdRewardGot = false;
    /**
     * When true, onAdLoaded and onError return without reporting anything; preload clears it and
     * destructCallback sets it.
     */
    private boolean isHangUp = false;
    /**
     * Current ad object; it is null before the first preload and after freeAd, and show treats
     * null as nothing to play.
     */
    private RewardedVideoAd rewardedVideoBid = null;

    private void continueQueryPrice(String price){
    }

    /************************************************************************
     * Static Function Object
     ************************************************************************/
    public static boolean getAdRewardGot(AdAdapterVideoFacebookBid o){ return o.isAdRewardGot; }
    public static boolean getHangUp(AdAdapterVideoFacebookBid o){ return o.isHangUp;}
    public static void markAdRewardGot(AdAdapterVideoFacebookBid o){
        o.isAdRewardGot = true;
    }
    /**
     * Called from the close callback, so the ad is destroyed right after it is dismissed; until
     * preload runs again, show reports a close.
     */
    public static void releaseRewardedAd(AdAdapterVideoFacebookBid o){
        o.freeAd();
    }

    // Free the video load object, if need
    private void freeAd(){
        // should destroy RewardedVideoAd before null it
        if(rewardedVideoBid != null) {
            // Destroying before nulling releases the SDK's resources for the old ad, and nulling
            // lets show and the next freeAd see that no ad exists.
            rewardedVideoBid.destroy(); rewardedVideoBid = null;
        }
    }

    private void log(String m){
        // Each message is prefixed with the ad id, so lines from different adapters can be told
        // apart.
        Logger2.log("Facebook Bid video: " + adId +" : " + m);
    }

    /************************************************************************
     * Override Functions
     ************************************************************************/
    @Override
    public void init(Activity _activity, String _key, String _adID, int _intKey){
        super.init(_activity, _key, _adID, _intKey);

        // Looks up the shared Facebook platform adapter, whose id list becomes appId.
        AdPlatformAdapter platform = AdUtils.getAdPlatformAdapter(AdPlatform.Facebook.getPlatform());

        // Base init has already run, so after this early return the adapter is initialized but
        // appId stays null.
        if(platform == null){
            this.log("Platform Adapter is null, init Failed.");
            return;
        }

        this.log("init");

        // init appid
        appId = platform.getIdList();
    }


    @Override
    public void bidQueryPrice() {
    }
    @Override
    public void preload(String adm) {
        // Clearing the flag first lets callbacks from the ad about to be created reach the base
        // class again.
        isHangUp = false;
        this.log("start preload ad");

        // destroy it
        freeAd();

        // new ad object
        rewardedVideoBid = new RewardedVideoAd(activity, adId);

        // build ad config
        RewardedVideoAd.RewardedVideoLoadAdConfig config = rewardedVideoBid.buildLoadAdConfig()
                .withAdListener(new RewardedVideoAdListener() {
                    @Override
                    public void onAdClicked(Ad arg0) {
                        AdAdapterVideoFacebookBid.this.onSdkAdClicked();
                        // pause game
                        AdAdapterVideoFacebookBid.this.onPauseGameByAd();
                    }

                    @Override
                    public void onAdLoaded(Ad arg0) {
                        // The load result is dropped once destructCallback has run.
                        if(AdAdapterVideoFacebookBid.getHangUp(AdAdapterVideoFacebookBid.this)) return;
                        // mark ad loaded
                        AdAdapterVideoFacebookBid.this.onSdkAdLoaded();
                    }

                    @Override
                    public void onError(Ad arg0, AdError arg1) {
                        if(AdAdapterVideoFacebookBid.getHangUp(AdAdapterVideoFacebookBid.this)) return;
                        // mark load ad error
                        boolean isNoFill = arg1.getErrorCode() == AdError.NO_FILL.getErrorCode();
                        // No-fill is told apart from other failures by comparing error codes; the
                        // message is the code in brackets followed by the SDK's text.
                        AdAdapterVideoFacebookBid.this.onSdkAdLoadError(isNoFill, "【" + arg1.getErrorCode() + "】" + arg1.getErrorMessage());
                    }

                    // The impression only pauses the game, because show has already reported the
                    // ad as showing.
                    @Override
                    public void onLoggingImpression(Ad arg0) {
                        // pause game
                        AdAdapterVideoFacebookBid.this.onPauseGameByAd();
                    }

                    @Override
                    public void onRewardedVideoClosed() {
                        // call ad closed
                        if(AdAdapterVideoFacebookBid.getAdRewardGot(AdAdapterVideoFacebookBid.this)){
                            // A completed video reports the reward instead of a close, so each
                            // dismissal reports exactly one of the two.
                            AdAdapterVideoFacebookBid.this.onSdkVideoAdRewardGot();
                        }else{
                            AdAdapterVideoFacebookBid.this.onSdkAdClosed();
                        }

                        releaseRewardedAd(AdAdapterVideoFacebookBid.this);
                    }

                    @Override
                    public void onRewardedVideoCompleted() {
                        // Only records the completion; the reward is reported when the video
                        // closes.
                        AdAdapterVideoFacebookBid.markAdRewardGot(AdAdapterVideoFacebookBid.this);
                    }

                })
                .withBid(adm)
                .withFailOnCacheFailureEnabled(true)
                .withAdExperience(AdExperienceType.AD_EXPERIENCE_TYPE_REWARDED_INTERSTITIAL)
                .build();

        // mark the reward invalid
        isAdRewardGot = false;

        // loadAd with bid payload.
        rewardedVideoBid.loadAd(config);

        // Loading is reported after loadAd has been issued; the result arrives later through
        // onAdLoaded or onError.
        this.onSdkAdStartLoading();
    }

    @Override
    public void show() {

        // Showing is reported before the ad is checked, so a missing ad yields showing followed at
        // once by closed.
        this.onSdkAdShowing();

        // Reports the ad closed if it was never preloaded or was already freed on close.
        if(rewardedVideoBid == null){
            this.onSdkAdClosed();
            return;
        }
        rewardedVideoBid.show();

    }

    /************************************************************************
     * IAdBidding function
     ************************************************************************/
    @Override
    public void notifyWin(float p){
        // Win and loss only log the price and change no state.
        this.log("notify win : " + p);
    }

    @Override
    public void notifyLoss(float p) {
        this.log("notify loss : " + p);
    }

    @Override
    public void destructCallback(){
        // ignore later load callbacks
        this.log("Destruct Callback");
        // Click, impression and close callbacks still run after this; only onAdLoaded and onError
        // check the flag.
        isHangUp = true;
    }
}

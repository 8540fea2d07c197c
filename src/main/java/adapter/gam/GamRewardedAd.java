/*
 * Waterfall rewarded ad backed by the SDK's RewardedAd. load passes the request to the SDK with a
 * RewardedLoadCallback built on this object and the waterfall listener. show works only once
 * rewardedAd has been set after a load. destroy clears both SDK callbacks and drops the reference,
 * after which show reports a failure instead.
 */
package adapter.gam;

import work.VastAdInfo;

import android.app.Activity;
import android.content.Context;

import callback.ProcessCallbackHolder;

import callbacks.RewardedLoadCallback;

import com.google.android.gms.ads.rewarded.RewardedAd;

import core.AdLifecycle;

import errors.SdkError;

import fullscreen.ShowContentCallback;

import app.ads2.IntParamCallback;

import waterfall.ComponentRequest;
import waterfall.LoadListener;
import waterfall.ProcessShowListener;
import waterfall.RewardedWaterfallAd;
import waterfall.ShowListener;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

public final class GamRewardedAd extends RewardedWaterfallAd {

    public RewardedAd rewardedAd;

    public GamRewardedAd(
        AdLifecycle lifeCycle,
        ComponentRequest componentRequest,
        AdsFormat adsFormat,
        Waterfall.Configuration.AdUnit adUnit,
        VastAdInfo info
    ) {
        super(lifeCycle, componentRequest, adsFormat, adUnit, info);
    }

    @Override
    public void destroy() {
        if (rewardedAd != null) {
            // Callbacks are cleared before the reference is dropped so the SDK object keeps no
            // path back to these listeners.
            rewardedAd.setFullScreenContentCallback(null);
            rewardedAd.setOnPaidEventListener(null);
            rewardedAd = null;
        }
    }

    @Override
    public void load(Context context, LoadListener waterfallListener) {
        RewardedAd.load(
            context,
            adUnit.getAdUnitId(),
            GamAdRequestUtils.createAdRequest(adUnit),
            new RewardedLoadCallback(this, waterfallListener, 5)
        );
    }

    @Override
    public void show(Activity activity, ShowListener listener) {
        if (rewardedAd != null) {
            // The content callback is attached before show; the reward listener is supplied with
            // the show call itself.
            rewardedAd.setFullScreenContentCallback(new ShowContentCallback(listener, 2));
            rewardedAd.show(activity, new IntParamCallback(29));
        } else {
            // With nothing to show, the failure goes straight to the process callback reached
            // through the listener's holder; this requires the listener to be a
            // ProcessShowListener.
            SdkError error = SdkError.withMessage("Internal GAM rewarded object is null or not loaded");
            ((AdProcessCallback) ((ProcessCallbackHolder) ((ProcessShowListener) listener).holder).callback).processShowFail(error);
        }
    }
}

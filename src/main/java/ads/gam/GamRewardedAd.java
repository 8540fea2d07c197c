/*
 * Loads and shows an Ad Manager rewarded ad in the same way as the interstitial flow. loadAd
 * passes the built request to RewardedLoadCallback. showAd attaches a content callback and shows
 * with a CompositeCallbacks reward listener. destroyAd clears both callbacks and the reference.
 */
package ads.gam;

import events.ProcessCallbackHolder;

import android.app.Activity;
import android.content.Context;

import app.ads2.CompositeCallbacks;
import app.ads3.RewardedLoadCallback;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import errors.NetworkError;

import fullscreen.ShowContentCallback;

import network.LoadCallback;
import network.NetworkParams;
import network.ProcessShowCallback;
import network.RewardedNetworkAd;
import network.ShowCallback;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

import session.AdSession;

import work.AdNetworkListener;

public final class GamRewardedAd extends RewardedNetworkAd {

    /**
     * Only read and cleared here; showAd reports a failure while it is null.
     */
    public RewardedAd rewardedAd;

    public GamRewardedAd(AdSession de, NetworkParams v, AdsFormat adsFormat, Waterfall.Configuration.AdUnit adUnit, AdNetworkListener listener) {
        super(de, v, adsFormat, adUnit, listener);
    }

    @Override
    public final void destroyAd() {
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(null);
            rewardedAd.setOnPaidEventListener(null);
            rewardedAd = null;
        }
    }

    @Override
    public final void loadAd(Context context, LoadCallback loadCallback) {
        AdManagerAdRequest adRequest = GamAdUtils.buildRequest(adUnit);
        RewardedAd.load(context, adUnit.getAdUnitId(), adRequest, new RewardedLoadCallback(GamRewardedAd.this, loadCallback, 4));
    }

    @Override
    public final void showAd(Activity activity, ShowCallback networkCallback) {
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(new ShowContentCallback(networkCallback, 1));
            // show takes both an activity and a reward listener; the listener here is built with
            // the code 28.
            rewardedAd.show(activity, new CompositeCallbacks(28));
        } else {
            // With no ad, the failure goes through the same cast chain as the interstitial path,
            // so networkCallback must be a ProcessShowCallback or the casts throw.
            NetworkError error = NetworkError.withMessage("Internal GAM rewarded object is null or not loaded");
            ((AdProcessCallback) ((ProcessCallbackHolder) ((ProcessShowCallback) networkCallback).holder).processCallback).processShowFail(error);
        }
    }
}

/*
 * Loads and shows a Fyber rewarded full-screen video and passes SDK events on to the AdAdapter
 * base class. preload checks that the SDK is initialized, clears the reward flag and reports
 * loading. It then builds a spot holding a full-screen unit controller with a video content
 * controller and requests an ad with the adapter key; the request listener reports loaded or a
 * load error. show, when the spot is ready, attaches an events listener and a rewarded listener to
 * the selected controller and plays it. The rewarded listener sets the reward flag, and on
 * dismissal the events listener reports either the reward or a close. release and onDestroy
 * destroy the spot and set it to null.
 */
package com.facebook.appevents.a.adapter.fyber;

import android.app.Activity;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.LogHelper;
import com.facebook.appevents.a.adapter.AdAdapter;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.fyber.inneractive.sdk.external.InneractiveFullScreenAdRewardedListener;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;

import java.util.Objects;

public class AdAdapterVideoFyber extends AdAdapter{

    /**
     * Current spot; null before the first preload and after release or onDestroy, and show treats
     * null as nothing to play.
     */
    private InneractiveAdSpot mSpot = null;
    /**
     * Set in preload, then replaced in show by the spot's selected controller, which receives both
     * listeners.
     */
    private InneractiveFullscreenUnitController mController = null;
    /**
     * Reset in preload after the SDK check passes and set by onAdRewarded; read on dismissal to
     * choose between reward and close.
     */
    private boolean isAdRewardGot = false;

    @Override
    public void onDestroy() {
        if (mSpot != null) {
            // The spot is destroyed before base cleanup runs.
            mSpot.destroy();

            mSpot = null;
        }

        super.onDestroy();
    }

    /************************************************************************
     * Static Function Object
     ************************************************************************/
    public static boolean getAdRewardGot(AdAdapterVideoFyber o){ return o.isAdRewardGot; }
    /**
     * Static accessors let the anonymous listeners read and set this instance's reward flag.
     */
    public static void markAdRewardGot(AdAdapterVideoFyber o){
        o.isAdRewardGot = true;
    }

    private void bindAdListener(InneractiveFullscreenUnitController controller) {
        InneractiveFullscreenAdEventsListener eventListener = new InneractiveFullscreenAdEventsListener() {
            @Override
            public void onAdImpression(InneractiveAdSpot inneractiveAdSpot) {
                //call video ad shown
                AdAdapterVideoFyber.this.onSdkAdShowing();
                // pause game
                AdAdapterVideoFyber.this.onPauseGameByAd();
            }

            @Override
            public void onAdClicked(InneractiveAdSpot inneractiveAdSpot) {
                //call video ad clicked
                AdAdapterVideoFyber.this.onSdkAdClicked();
                // pause game
                AdAdapterVideoFyber.this.onPauseGameByAd();
            }

            @Override
            public void onAdDismissed(InneractiveAdSpot inneractiveAdSpot) {
                //call video ad closed, if not get reward
                if (AdAdapterVideoFyber.getAdRewardGot(AdAdapterVideoFyber.this))
                {
                    // A rewarded view reports the reward instead of a close; for example, preload
                    // clears the flag, onAdRewarded sets it, and dismissal then reports the reward
                    // only.
                    AdAdapterVideoFyber.this.onSdkVideoAdRewardGot();
                }else {
                    AdAdapterVideoFyber.this.onSdkAdClosed();
                }
            }

            // External app, browser and error-state events are ignored.
            @Override
            public void onAdWillOpenExternalApp(InneractiveAdSpot inneractiveAdSpot) {
            }

            @Override
            public void onAdWillCloseInternalBrowser(InneractiveAdSpot inneractiveAdSpot) {
            }

            @Override
            public void onAdEnteredErrorState(InneractiveAdSpot inneractiveAdSpot, InneractiveUnitController.AdDisplayError adDisplayError) {
            }
        };

        InneractiveFullScreenAdRewardedListener listener = new InneractiveFullScreenAdRewardedListener() {
            @Override
            public void onAdRewarded(InneractiveAdSpot spot) {
                // Only records the reward; it is reported when the ad is dismissed.
                AdAdapterVideoFyber.markAdRewardGot(AdAdapterVideoFyber.this);
            }
        };

        // Both listeners go on the controller that show is about to play.
        controller.setEventsListener(eventListener);
        controller.setRewardedListener(listener);
    }

    /* RequestListener */
    private void bindRequestListener(){
        InneractiveAdSpot.RequestListener requestListener = new InneractiveAdSpot.RequestListener() {
            @Override
            public void onInneractiveSuccessfulAdRequest(final InneractiveAdSpot inneractiveAdSpot) {
                if (inneractiveAdSpot == null) {
                    AdAdapterVideoFyber.this.onSdkAdLoadError(false, "Fyber video null when loaded");
                }

                AdAdapterVideoFyber.this.onSdkAdLoaded();
            }

            @Override
            public void onInneractiveFailedAdRequest(InneractiveAdSpot inneractiveAdSpot, InneractiveErrorCode inneractiveErrorCode) {
                Objects.toString(inneractiveErrorCode);
                // Every failure is reported as not a no-fill, with the error code's string form in
                // the message.
                AdAdapterVideoFyber.this.onSdkAdLoadError(false, "Fyber interstitial load fail error message : " + inneractiveErrorCode);
            }
        };
        mSpot.setRequestListener(requestListener);
    }

    private void preloadFyberVideo() {
        // Each preload builds a new chain: spot, then full-screen unit controller, then video
        // content controller.
        mSpot = InneractiveAdSpotManager.get().createSpot();
        mController = new InneractiveFullscreenUnitController();

        InneractiveFullscreenVideoContentController videoController = new InneractiveFullscreenVideoContentController();
        mController.addContentController(videoController);
        // Add the controller to the Spot
        mSpot.addUnitController(mController);

        // Configure the spot and start an ad request
        InneractiveAdRequest fyberRequest = new InneractiveAdRequest(this.adapterKey);
        mSpot.requestAd(fyberRequest);

        // The listener goes on mSpot, the spot that was just requested.
        bindRequestListener();
    }

    @Override
    public void init(Activity _activity, String _key, String _adID, int _intKey){
        super.init(_activity, _key, _adID, _intKey);

    }

    @Override
    public void preload() {
        // sdk not initialized yet
        if(!InneractiveAdManager.wasInitialized())
        {
            // Fails at once as a non-no-fill error; the reward flag and mSpot keep their previous
            // values.
            onSdkAdLoadError(false, "sdk not initialized");
            return;
        }

        // mark the reward invalid
        isAdRewardGot = false;

        // call ad loading
        onSdkAdStartLoading();

        // The flag is cleared before the request starts, so a reward from an earlier view cannot
        // carry over to this ad.
        preloadFyberVideo();
    }

    @Override
    public void show() {
        // With no spot, nothing was loaded or it was released, so the caller gets a close instead
        // of a show.
        if (mSpot == null) {
            onSdkAdClosed();
            return;
        };

        // When the spot is not ready, nothing is shown and no callback is reported.
        if (mSpot.isReady()) {
            // Uses the controller the spot selected, and binds both listeners just before showing
            // so impression, reward and dismissal reach this adapter.
            mController = (InneractiveFullscreenUnitController) mSpot.getSelectedUnitController();

            // call to bind listener
            bindAdListener(mController);

            mController.show(activity);
        }
    }

    @Override
    public void release(){

        // The spot is destroyed and set to null before the log line and the base release.
        if (mSpot != null) {
            mSpot.destroy();

            mSpot = null;
        }

        LogHelper.appendPairAndLog(new StringBuilder("Fyber Video : "), adId, " : Release fyber vedio resource.");
        super.release();
    }
}

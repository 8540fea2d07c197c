/*
 * Loads and shows a Fyber full-screen interstitial and passes SDK events on to the AdAdapter base
 * class. preload checks that the SDK is initialized and reports loading. It then builds a spot
 * holding a full-screen unit controller with a video content controller and requests an ad with
 * the adapter key; the request listener reports loaded or a load error. show plays the ad only
 * when the spot is ready, binding the events listener first, and reports a close when there is no
 * spot. release and onDestroy destroy the spot and set it to null.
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
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;

import java.util.Objects;

public class AdAdapterInterstitialFyber extends AdAdapter{

    /**
     * Current spot; null before the first preload and after release or onDestroy, and show treats
     * null as nothing to play.
     */
    private InneractiveAdSpot mSpot = null;
    /**
     * Set in preload, then replaced in show by the spot's selected controller, which is the one
     * that actually plays.
     */
    private InneractiveFullscreenUnitController mController = null;

    @Override
    public void onDestroy() {
        // The spot is destroyed before base cleanup runs.
        if (mSpot != null) {
            mSpot.destroy();
            mSpot = null;
        }

        super.onDestroy();
    }

    private void bindAdListener(InneractiveFullscreenUnitController controller) {
        InneractiveFullscreenAdEventsListener eventListener = new InneractiveFullscreenAdEventsListener() {
            @Override
            public void onAdImpression(InneractiveAdSpot inneractiveAdSpot) {
                //call ad shown
                AdAdapterInterstitialFyber.this.onSdkAdShowing();
                // pause game
                AdAdapterInterstitialFyber.this.onPauseGameByAd();
            }

            @Override
            public void onAdClicked(InneractiveAdSpot inneractiveAdSpot) {
                AdAdapterInterstitialFyber.this.onSdkAdClicked();
                // pause game
                AdAdapterInterstitialFyber.this.onPauseGameByAd();
            }

            @Override
            public void onAdDismissed(InneractiveAdSpot inneractiveAdSpot) {
                //call ad closed
                AdAdapterInterstitialFyber.this.onSdkAdClosed();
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

        controller.setEventsListener(eventListener);
    }

    /* RequestListener */
    private void bindRequestListener(){
        InneractiveAdSpot.RequestListener requestListener = new InneractiveAdSpot.RequestListener() {
            @Override
            public void onInneractiveSuccessfulAdRequest(final InneractiveAdSpot inneractiveAdSpot) {
                if (inneractiveAdSpot == null) {
                    AdAdapterInterstitialFyber.this.onSdkAdLoadError(false, "Fyber interstitial null when loaded");
                }

                AdAdapterInterstitialFyber.this.onSdkAdLoaded();
            }

            @Override
            public void onInneractiveFailedAdRequest(InneractiveAdSpot inneractiveAdSpot, InneractiveErrorCode inneractiveErrorCode) {
                Objects.toString(inneractiveErrorCode);
                // Every failure is reported as not a no-fill, with the error code's string form in
                // the message.
                AdAdapterInterstitialFyber.this.onSdkAdLoadError(false, "Fyber interstitial load fail error message : " + inneractiveErrorCode);
            }
        };
        mSpot.setRequestListener(requestListener);
    }

    private void preloadFyberInterstitial() {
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
        // Adds no setup of its own; the SDK is initialized by the Fyber platform adapter.
        super.init(_activity, _key, _adID, _intKey);

    }

    @Override
    public void preload() {
        // sdk not initialized yet
        if(!InneractiveAdManager.wasInitialized())
        {
            // Fails at once as a non-no-fill error and creates no spot, so mSpot keeps its
            // previous value.
            onSdkAdLoadError(false, "sdk not initialized");
            return;
        }

        // call ad loading
        onSdkAdStartLoading();

        preloadFyberInterstitial();
    }

    @Override
    public void show() {
        if (mSpot == null) {
            // With no spot, nothing was loaded or it was released, so the caller gets a close
            // instead of a show.
            onSdkAdClosed();
            return;
        };

        // When the spot is not ready, nothing is shown and no callback is reported.
        if (mSpot.isReady()) {
            // Uses the controller the spot selected, and binds the events listener just before
            // showing so impression, click and dismissal reach the base class.
            mController = (InneractiveFullscreenUnitController) mSpot.getSelectedUnitController();

            // call to bind listener
            bindAdListener(mController);

            mController.show(activity);
        }
    }

    @Override
    public void release(){

        if (mSpot != null) {
            mSpot.destroy();
            mSpot = null;
        }

        // The log line follows destruction; the base release runs last.
        LogHelper.appendPairAndLog(new StringBuilder("Fyber Interstitial : "), adId, " : Release fyber interstitial resource.");
        super.release();
    }
}

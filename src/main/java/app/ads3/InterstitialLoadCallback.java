/*
 * Receives the result of a Google Ad Manager interstitial load and hands it to an
 * InterstitialAdapter from this package (variants 0 to 2) or to one of three mediation
 * interstitial types (variants 3 to 5). On success, the loaded AdManagerInterstitialAd is stored
 * on the target. The adapter path then marks the ad loaded and signals the CallbackAdapter owner.
 * The mediation path instead installs a paid-event forwarder and dispatches a task. On failure,
 * the adapter path signals done and the mediation path dispatches a failure task.
 */
package app.ads3;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

import app.callback.CallbackAdapter;
import errors.AdFailure;

import io.bidmachine.ExpirationHandler;

import tasks.ListenerTask;

public final class InterstitialLoadCallback extends AdManagerInterstitialAdLoadCallback {

    /**
     * Variants 0 to 2 require an InterstitialAdapter target. Variant 3, variant 4 and any other
     * value require the mediationgam, mediationgamalt or mediationgamextra MediationInterstitial
     * respectively, or the casts throw when a result arrives.
     */
    public final int variant;
    public final ExpirationHandler.Listener target;
    /**
     * Cast to CallbackAdapter only by variants 0 to 2.
     */
    public final Object owner;


    public InterstitialLoadCallback(ExpirationHandler.Listener target, Object owner, int variant) {
        this.variant = variant;
        this.target = target;
        this.owner = owner;
    }

    /**
     * Builds an AdFailure of kind LOAD_FAILED from the SDK's code and message, then calls
     * signalDone on the owner.
     */
    private void onAdFailedToLoadVariant0(LoadAdError LoadAdError) {
        CallbackAdapter callbackAdapter = (CallbackAdapter) owner;
        AdFailure error = AdFailure.LOAD_FAILED;
        AdFailure failure = new AdFailure(error, LoadAdError.getCode(), LoadAdError.getMessage());
        callbackAdapter.signalDone();
    }

    private void onAdFailedToLoadVariant1(LoadAdError LoadAdError) {
        CallbackAdapter callbackAdapter = (CallbackAdapter) owner;
        AdFailure error = AdFailure.LOAD_FAILED;
        AdFailure failure = new AdFailure(error, LoadAdError.getCode(), LoadAdError.getMessage());
        callbackAdapter.signalDone();
    }

    private void onAdFailedToLoadVariant2(LoadAdError LoadAdError) {
        CallbackAdapter callbackAdapter = (CallbackAdapter) owner;
        AdFailure error = AdFailure.LOAD_FAILED;
        AdFailure failure = new AdFailure(error, LoadAdError.getCode(), LoadAdError.getMessage());
        callbackAdapter.signalDone();
    }

    /**
     * The error and this callback go into an a_2 task built with 15, which is passed to the
     * mediationgam interstitial's dispatch method.
     */
    private void onAdFailedToLoadVariant3(LoadAdError LoadAdError) {
        ((mediationgam.MediationInterstitial) target).dispatch(new com.unity3d.services.core.properties.a_2(15, this, LoadAdError));
    }

    /**
     * Same hand-off for mediationgamalt, using a ListenerTask built with 3.
     */
    private void onAdFailedToLoadVariant4(LoadAdError LoadAdError) {
        ((mediationgamalt.MediationInterstitial) target).dispatch(new ListenerTask(3, this, LoadAdError));
    }

    /**
     * Same hand-off for mediationgamextra, using a ListenerTask built with 13.
     */
    private void onAdFailedToLoadVariant5(LoadAdError LoadAdError) {
        ((mediationgamextra.MediationInterstitial) target).dispatch(new ListenerTask(13, this, LoadAdError));
    }

    /**
     * The ad is stored on the adapter before markLoaded and signalReady. By the time the owner
     * learns of success, the adapter already holds the ad.
     */
    private void onAdLoadedVariant0(AdManagerInterstitialAd interstitialAd) {
        AdManagerInterstitialAd loadedAd = interstitialAd;
        ((InterstitialAdapter) target).interstitialAd = loadedAd;
        ((InterstitialAdapter) target).markLoaded();
        ((CallbackAdapter) owner).signalReady();
    }

    private void onAdLoadedVariant1(AdManagerInterstitialAd interstitialAd) {
        AdManagerInterstitialAd loadedAd = interstitialAd;
        ((InterstitialAdapter) target).interstitialAd = loadedAd;
        ((InterstitialAdapter) target).markLoaded();
        ((CallbackAdapter) owner).signalReady();
    }

    private void onAdLoadedVariant2(AdManagerInterstitialAd interstitialAd) {
        AdManagerInterstitialAd loadedAd = interstitialAd;

        ((InterstitialAdapter) target).interstitialAd = loadedAd;
        ((InterstitialAdapter) target).markLoaded();

        ((CallbackAdapter) owner).signalReady();
    }

    /**
     * The paid-event forwarder is set and the ad stored on the interstitial before the success
     * task is dispatched. Whatever runs that task therefore finds both already in place.
     */
    private void onAdLoadedVariant3(AdManagerInterstitialAd interstitialAd) {
        mediationgam.MediationInterstitial interstitial = (mediationgam.MediationInterstitial) target;
        interstitialAd.setOnPaidEventListener(new mediationgam.PaidEventForwarder(interstitial));
        interstitial.interstitialAd = interstitialAd;
        interstitial.dispatch(new com.unity3d.services.core.properties.a_2(14, this, interstitialAd));
    }

    /**
     * Same order as variant 3, with mediationgamalt types and a ListenerTask built with 4.
     */
    private void onAdLoadedVariant4(AdManagerInterstitialAd interstitialAd) {
        mediationgamalt.MediationInterstitial interstitial = (mediationgamalt.MediationInterstitial) target;
        interstitialAd.setOnPaidEventListener(new mediationgamalt.PaidEventForwarder(interstitial));
        interstitial.interstitialAd = interstitialAd;
        interstitial.dispatch(new ListenerTask(4, this, interstitialAd));
    }

    /**
     * Same order as variant 3, with mediationgamextra types and a ListenerTask built with 12.
     */
    private void onAdLoadedVariant5(AdManagerInterstitialAd interstitialAd) {
        mediationgamextra.MediationInterstitial interstitial = (mediationgamextra.MediationInterstitial) target;
        interstitialAd.setOnPaidEventListener(new mediationgamextra.PaidEventForwarder(interstitial));
        interstitial.interstitialAd = interstitialAd;
        interstitial.dispatch(new ListenerTask(12, this, interstitialAd));
    }

    /**
     * Variants 0 to 4 go to their own handler. Any other value, negative ones included, goes to
     * variant 5.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError LoadAdError) {
        switch (variant) {
            case 0:
                onAdFailedToLoadVariant0(LoadAdError);
                return;

            case 1:
                onAdFailedToLoadVariant1(LoadAdError);
                return;

            case 2:
                onAdFailedToLoadVariant2(LoadAdError);
                return;

            case 3:
                onAdFailedToLoadVariant3(LoadAdError);
                return;

            case 4:
                onAdFailedToLoadVariant4(LoadAdError);
                return;

            default:
                onAdFailedToLoadVariant5(LoadAdError);
                return;
        }
    }

    @Override
    public final void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
        switch (variant) {
            case 0:
                onAdLoadedVariant0(interstitialAd);
                return;

            case 1:
                onAdLoadedVariant1(interstitialAd);
                return;

            case 2:
                onAdLoadedVariant2(interstitialAd);
                return;

            case 3:
                onAdLoadedVariant3(interstitialAd);
                return;

            case 4:
                onAdLoadedVariant4(interstitialAd);
                return;

            default:
                onAdLoadedVariant5(interstitialAd);
                return;
        }
    }

}

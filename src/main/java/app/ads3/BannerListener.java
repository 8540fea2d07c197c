/*
 * Receives Google banner ad events and relays them to a BannerAdapter in this package or to one of
 * three mediation banner types. The variant number chooses both the target's type and what each
 * event does. Variants 0 to 2 treat the target as a BannerAdapter and the owner as a
 * CallbackAdapter. There, load success marks the adapter loaded and signals ready, load failure
 * signals done, and clicks and impressions go to the adapter's event listener. Variants 3 to 5
 * treat the target as the mediationgam, mediationgamalt or mediationgamextra MediationBanner.
 * There, events are forwarded to the banner's listener, or load results are handed to its dispatch
 * method as task objects. Opened and closed events do nothing in any variant.
 */
package app.ads3;

import adnetwork.AdEventDispatcher;
import adnetwork.AdEventListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import mediation.MediationEventDispatcher;
import mediation.MediationListener;

import app.callback.CallbackAdapter;
import errors.AdFailure;
import jobs.ListenerJob;
import tasks.ListenerTask;

import io.bidmachine.ExpirationHandler;

public final class BannerListener extends AdListener {
    /**
     * Variants 0 to 2 must pair with a BannerAdapter target and a CallbackAdapter owner. Variant
     * 3, variant 4 and any other value need the matching MediationBanner target, or the casts
     * throw ClassCastException when an event arrives.
     */
    public final int variant;
    /**
     * Declared as the expiration listener interface, but every use casts it to a concrete adapter
     * or mediation banner first.
     */
    public final ExpirationHandler.Listener target;
    /**
     * Held as Object and cast to CallbackAdapter only by variants 0 to 2. The mediation handlers
     * here do not read it directly.
     */
    public final Object owner;

    public BannerListener(ExpirationHandler.Listener target, Object owner, int variant) {
        this.variant = variant;
        this.target = target;
        this.owner = owner;
    }

    /**
     * A null listener drops the click with no error. A non-null listener must be an
     * AdEventDispatcher, or the cast throws.
     */
    private void onAdClickedVariant0() {
        AdEventListener listener = ((BannerAdapter) target).getListener();
        if (listener != null) {
            ((AdEventDispatcher) listener).onClicked();
        }
    }

    /**
     * Same click handling as variant 0. Variants 0 to 2 differ only in which request builder
     * BannerAdapter used at load time.
     */
    private void onAdClickedVariant1() {
        AdEventListener listener = ((BannerAdapter) target).getListener();
        if (listener != null) {
            ((AdEventDispatcher) listener).onClicked();
        }
    }

    private void onAdClickedVariant2() {
        AdEventListener listener = ((BannerAdapter) target).getListener();
        if (listener != null) {
            ((AdEventDispatcher) listener).onClicked();
        }
    }

    /**
     * Mediation click path: the banner's listener is cast to MediationEventDispatcher and told of
     * the click. A null listener skips it.
     */
    private void onAdClickedVariant3() {
        MediationListener listener = ((mediationgam.MediationBanner) target).getListener();
        if (listener != null) {
            ((MediationEventDispatcher) listener).onClicked();
        }
    }

    /**
     * Same as variant 3, against the mediationgamalt banner type.
     */
    private void onAdClickedVariant4() {
        MediationListener listener = ((mediationgamalt.MediationBanner) target).getListener();
        if (listener != null) {
            ((MediationEventDispatcher) listener).onClicked();
        }
    }

    /**
     * Same as variant 3, against the mediationgamextra banner type.
     */
    private void onAdClickedVariant5() {
        MediationListener listener = ((mediationgamextra.MediationBanner) target).getListener();
        if (listener != null) {
            ((MediationEventDispatcher) listener).onClicked();
        }
    }

    /**
     * Closed events are ignored in every variant.
     */
    private void onAdClosedVariant0() {
    }

    private void onAdClosedVariant1() {
    }

    private void onAdClosedVariant2() {
    }

    private void onAdClosedVariant3() {
    }

    private void onAdClosedVariant4() {
    }

    private void onAdClosedVariant5() {
    }

    /**
     * Wraps the SDK error's code and message in an AdFailure of kind LOAD_FAILED. It then calls
     * signalDone on the owner, the counterpart of signalReady on success.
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
     * The failure is not handled here. The error and this listener go into an a_2 task built with
     * 12, which is passed to the mediationgam banner's dispatch method.
     */
    private void onAdFailedToLoadVariant3(LoadAdError LoadAdError) {
        ((mediationgam.MediationBanner) target).dispatch(new com.unity3d.services.core.properties.a_2(12, this, LoadAdError));
    }

    /**
     * Same hand-off for the mediationgamalt banner, using a ListenerTask built with 1, this
     * listener and the error.
     */
    private void onAdFailedToLoadVariant4(LoadAdError LoadAdError) {
        ((mediationgamalt.MediationBanner) target).dispatch(new ListenerTask(1, this, LoadAdError));
    }

    /**
     * Same hand-off for the mediationgamextra banner, using a ListenerTask built with 10.
     */
    private void onAdFailedToLoadVariant5(LoadAdError LoadAdError) {
        ((mediationgamextra.MediationBanner) target).dispatch(new ListenerTask(10, this, LoadAdError));
    }

    /**
     * Impression counterpart of the click path: forwarded only when the adapter's listener is
     * non-null.
     */
    private void onAdImpressionVariant0() {
        AdEventListener listener = ((BannerAdapter) target).getListener();
        if (listener != null) {
            ((AdEventDispatcher) listener).onImpression();
        }
    }

    private void onAdImpressionVariant1() {
        AdEventListener listener = ((BannerAdapter) target).getListener();
        if (listener != null) {
            ((AdEventDispatcher) listener).onImpression();
        }
    }

    private void onAdImpressionVariant2() {
        AdEventListener listener = ((BannerAdapter) target).getListener();
        if (listener != null) {
            ((AdEventDispatcher) listener).onImpression();
        }
    }

    /**
     * Mediation impression path: a non-null listener is cast to MediationEventDispatcher and told
     * of the impression.
     */
    private void onAdImpressionVariant3() {
        MediationListener listener = ((mediationgam.MediationBanner) target).getListener();
        if (listener != null) {
            ((MediationEventDispatcher) listener).onImpression();
        }
    }

    private void onAdImpressionVariant4() {
        MediationListener listener = ((mediationgamalt.MediationBanner) target).getListener();
        if (listener != null) {
            ((MediationEventDispatcher) listener).onImpression();
        }
    }

    private void onAdImpressionVariant5() {
        MediationListener listener = ((mediationgamextra.MediationBanner) target).getListener();
        if (listener != null) {
            ((MediationEventDispatcher) listener).onImpression();
        }
    }

    /**
     * markLoaded runs before signalReady, so the adapter already counts as loaded when the
     * callback adapter hears of success.
     */
    private void onAdLoadedVariant0() {
        ((BannerAdapter) target).markLoaded();
        ((CallbackAdapter) owner).signalReady();
    }

    private void onAdLoadedVariant1() {
        ((BannerAdapter) target).markLoaded();
        ((CallbackAdapter) owner).signalReady();
    }

    private void onAdLoadedVariant2() {
        ((BannerAdapter) target).markLoaded();
        ((CallbackAdapter) owner).signalReady();
    }

    /**
     * Success is not processed here. It is wrapped in a ListenerJob holding this listener and
     * passed to the banner's dispatch method. Each mediation variant builds its job with its own
     * number: 10, 17 or 19.
     */
    private void onAdLoadedVariant3() {
        ((mediationgam.MediationBanner) target).dispatch(new ListenerJob(this, 10));
    }

    private void onAdLoadedVariant4() {
        ((mediationgamalt.MediationBanner) target).dispatch(new ListenerJob(this, 17));
    }

    private void onAdLoadedVariant5() {
        ((mediationgamextra.MediationBanner) target).dispatch(new ListenerJob(this, 19));
    }

    /**
     * Opened events are ignored in every variant.
     */
    private void onAdOpenedVariant0() {
    }

    private void onAdOpenedVariant1() {
    }

    private void onAdOpenedVariant2() {
    }

    private void onAdOpenedVariant3() {
    }

    private void onAdOpenedVariant4() {
    }

    private void onAdOpenedVariant5() {
    }

    /**
     * Every dispatcher below routes the same way: 0 to 4 go to their own handler, and any other
     * value, negative ones included, goes to variant 5.
     */
    @Override
    public final void onAdClicked() {
        switch (variant) {
            case 0:
                onAdClickedVariant0();
                break;

            case 1:
                onAdClickedVariant1();
                break;

            case 2:
                onAdClickedVariant2();
                break;

            case 3:
                onAdClickedVariant3();
                break;

            case 4:
                onAdClickedVariant4();
                break;

            default:
                onAdClickedVariant5();
                break;
        }
    }

    @Override
    public final void onAdClosed() {
        switch (variant) {
            case 0:
                onAdClosedVariant0();
                return;

            case 1:
                onAdClosedVariant1();
                return;

            case 2:
                onAdClosedVariant2();
                return;

            case 3:
                onAdClosedVariant3();
                return;

            case 4:
                onAdClosedVariant4();
                return;

            default:
                onAdClosedVariant5();
                return;
        }
    }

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
    public final void onAdImpression() {
        switch (variant) {
            case 0:
                onAdImpressionVariant0();
                break;

            case 1:
                onAdImpressionVariant1();
                break;

            case 2:
                onAdImpressionVariant2();
                break;

            case 3:
                onAdImpressionVariant3();
                break;

            case 4:
                onAdImpressionVariant4();
                break;

            default:
                onAdImpressionVariant5();
                break;
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (variant) {
            case 0:
                onAdLoadedVariant0();
                return;

            case 1:
                onAdLoadedVariant1();
                return;

            case 2:
                onAdLoadedVariant2();
                return;

            case 3:
                onAdLoadedVariant3();
                return;

            case 4:
                onAdLoadedVariant4();
                return;

            default:
                onAdLoadedVariant5();
                return;
        }
    }

    @Override
    public final void onAdOpened() {
        switch (variant) {
            case 0:
                onAdOpenedVariant0();
                break;

            case 1:
                onAdOpenedVariant1();
                break;

            case 2:
                onAdOpenedVariant2();
                break;

            case 3:
                onAdOpenedVariant3();
                break;

            case 4:
                onAdOpenedVariant4();
                break;

            default:
                onAdOpenedVariant5();
                break;
        }
    }

}

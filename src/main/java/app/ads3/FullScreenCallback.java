/*
 * Relays Google full-screen ad events to the owning FullScreenListener, which every handler casts
 * to AdEventDispatcher. Clicks and impressions call the dispatcher directly. Dismissal and show
 * failure reach past the dispatcher to an AdProcessCallback held in its callback chain. The
 * variant only chooses among three handler sets that behave identically.
 */
package app.ads3;

import adnetwork.AdEventDispatcher;
import adnetwork.FullScreenListener;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import base.CallbackHolder;
import process.ProcessHandler;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.i0_2;

public final class FullScreenCallback extends FullScreenContentCallback {

    /**
     * Variants 0 and 1 pick their own handlers and any other value the third. Since all three sets
     * act alike, the value changes nothing observable here.
     */
    public final int variant;
    /**
     * Must be an AdEventDispatcher at run time, because every handler casts it.
     */
    public final FullScreenListener owner;

    public FullScreenCallback(FullScreenListener owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    private void onAdClickedVariant0() {
        ((AdEventDispatcher) owner).onClicked();
    }

    private void onAdClickedVariant1() {
        ((AdEventDispatcher) owner).onClicked();
    }

    private void onAdClickedVariant2() {
        ((AdEventDispatcher) owner).onClicked();
    }

    /**
     * Treats dispatcher.callback as a ProcessHandler, then as an i0_2, and casts its field c to
     * AdProcessCallback. It calls processFinished before processClosed. The chain is resolved
     * afresh for each call, and any link of another type throws ClassCastException.
     */
    private void onAdDismissedFullScreenContentVariant0() {
        AdEventDispatcher dispatcher = (AdEventDispatcher) owner;
        ((AdProcessCallback) ((i0_2) (ProcessHandler) dispatcher.callback).c).processFinished();
        ((AdProcessCallback) ((i0_2) (ProcessHandler) dispatcher.callback).c).processClosed();
    }

    private void onAdDismissedFullScreenContentVariant1() {
        AdEventDispatcher dispatcher = (AdEventDispatcher) owner;
        ((AdProcessCallback) ((i0_2) (ProcessHandler) dispatcher.callback).c).processFinished();
        ((AdProcessCallback) ((i0_2) (ProcessHandler) dispatcher.callback).c).processClosed();
    }

    private void onAdDismissedFullScreenContentVariant2() {
        AdEventDispatcher dispatcher = (AdEventDispatcher) owner;
        ((AdProcessCallback) ((i0_2) (ProcessHandler) dispatcher.callback).c).processFinished();
        ((AdProcessCallback) ((i0_2) (ProcessHandler) dispatcher.callback).c).processClosed();
    }

    /**
     * Wraps the SDK's code and message in errors.AdError of kind SHOW_FAILED and passes it to
     * processShowFail. This path treats dispatcher.callback as a CallbackHolder, unlike dismissal,
     * which treats it as a ProcessHandler. The qualified name is needed because the parameter's
     * Google type shares the simple name AdError.
     */
    private void onAdFailedToShowFullScreenContentVariant0(AdError AdError) {
        errors.AdError error = errors.AdError.SHOW_FAILED;
        errors.AdError failure = new errors.AdError(error, AdError.getCode(), AdError.getMessage());
        ((AdProcessCallback) ((CallbackHolder) ((AdEventDispatcher) owner).callback).callback).processShowFail(failure);
    }

    private void onAdFailedToShowFullScreenContentVariant1(AdError AdError) {
        errors.AdError error = errors.AdError.SHOW_FAILED;
        errors.AdError failure = new errors.AdError(error, AdError.getCode(), AdError.getMessage());
        ((AdProcessCallback) ((CallbackHolder) ((AdEventDispatcher) owner).callback).callback).processShowFail(failure);
    }

    private void onAdFailedToShowFullScreenContentVariant2(AdError AdError) {
        errors.AdError error = errors.AdError.SHOW_FAILED;
        errors.AdError failure = new errors.AdError(error, AdError.getCode(), AdError.getMessage());
        ((AdProcessCallback) ((CallbackHolder) ((AdEventDispatcher) owner).callback).callback).processShowFail(failure);
    }

    /**
     * Impressions go straight to the dispatcher, with no null check on owner.
     */
    private void onAdImpressionVariant0() {
        ((AdEventDispatcher) owner).onImpression();
    }

    private void onAdImpressionVariant1() {
        ((AdEventDispatcher) owner).onImpression();
    }

    private void onAdImpressionVariant2() {
        ((AdEventDispatcher) owner).onImpression();
    }

    @Override
    public final void onAdClicked() {
        switch (variant) {
            case 0:
                onAdClickedVariant0();
                break;

            case 1:
                onAdClickedVariant1();
                break;

            default:
                onAdClickedVariant2();
                break;
        }
    }

    /**
     * Routes like the other dispatchers: 0 and 1 to their own handler, anything else to the third
     * set.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (variant) {
            case 0:
                onAdDismissedFullScreenContentVariant0();
                return;

            case 1:
                onAdDismissedFullScreenContentVariant1();
                return;

            default:
                onAdDismissedFullScreenContentVariant2();
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError AdError) {
        switch (variant) {
            case 0:
                onAdFailedToShowFullScreenContentVariant0(AdError);
                return;

            case 1:
                onAdFailedToShowFullScreenContentVariant1(AdError);
                return;

            default:
                onAdFailedToShowFullScreenContentVariant2(AdError);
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

            default:
                onAdImpressionVariant2();
                break;
        }
    }

}

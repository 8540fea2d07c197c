/*
 * Bundles many small deferred actions into one Runnable: each instance stores an integer kind, a
 * target object and an argument object, and run() casts the two objects to the types that kind
 * expects and forwards them to exactly one call. Nothing happens at construction. All work runs
 * when run() is invoked, on whatever thread invokes it. The pairing of kind, object types and call
 * is fixed in the switch, so a target or argument of the wrong type for its kind fails with
 * ClassCastException only when run() executes.
 */
package com.facebook.appevents.a.adapter;

import futures.PendingCallback;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.android.billingclient.api.Purchase;
import com.facebook.appevents.a.adapter.facebook.bidding.AdAdapterFacebookBid;
import com.facebook.appevents.codeless.CodelessLoggingEventListener;
import com.facebook.appevents.codeless.ViewIndexer;
import com.facebook.appevents.codeless.ViewIndexer$schedule$indexingTask$1;
import com.facebook.bolts.Task;
import com.facebook.bolts.TaskCompletionSource;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.login.widget.LoginButton;
import com.google.common.util.concurrent.C_2;
import com.google.common.util.concurrent.ListenableFuture;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.sdk.controller.v_2;
import com.mbridge.msdk.config.component.info.provider.subprovider.e_2;
import com.mbridge.msdk.config.component.wei.WeiCpt;
import com.mbridge.msdk.setting.i_2;
import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback;
import com.moloco.sdk.publisher.MolocoAdError;
import com.belvalix.iap.worker.IAPWorker;
import com.belvalix.iap.worker.IAPWorkerV8;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.InitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.core.properties.SdkProperties;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 through 28 match a case, and any other value falls
     * through to the call after the switch.
     */
    public final int kind;

    /**
     * First object handed on. Its expected type depends on kind, for example an AdAdapterBanner
     * for kind 0 or a String for kind 2, and it is cast only inside run().
     */
    public final Object target;

    /**
     * Second object handed on and cast according to kind. For kind 20 it is the ad unit id string,
     * and for kind 21 it is a MolocoAdError.
     */
    public final Object argument;

    /**
     * Stores all three values without checking them, so a mismatch between kind and the object
     * types surfaces only when run() casts them.
     */
    public DispatchRunnable(final int kind, final Object target, final Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        // Every case returns right after its call, so each invocation runs exactly one call.
        switch (this.kind) {
            case 0:
                AdAdapterBanner.attachAndHide((AdAdapterBanner) target, (Activity) argument);
                return;
            case 1:
                AdAdapterFacebookBid.fetchBidderToken((AdAdapterFacebookBid) target, (String) argument);
                return;
            case 2:
                // The argument goes first and the target second here, the reverse of most cases;
                // the casts follow that order.
                CodelessLoggingEventListener.a((Bundle) argument, (String) target);
                return;
            case 3:
                ViewIndexer.b((ViewIndexer) target, (ViewIndexer$schedule$indexingTask$1) argument);
                return;
            case 4:
                ViewIndexer.a((String) target, (ViewIndexer) argument);
                return;
            case 5:
                Task.Companion.b((ScheduledFuture) target, (TaskCompletionSource) argument);
                return;
            case 6:
                LoginButton.b((LoginButton) target, (FetchedAppSettings) argument);
                return;
            case 7:
                LoginButton.c((String) target, (LoginButton) argument);
                return;
            case 8:
                ((C_2) target).l((ListenableFuture) argument);
                return;
            case 9:
                ((C_2) target).h((PendingCallback) argument);
                return;
            case 10:
                IronSourceThreadManager.b((Runnable) target, (CountDownLatch) argument);
                return;
            case 11:
                v_2.i((v_2) target, (String) argument);
                return;
            case 12:
                v_2.r_2.a((v_2.r_2) target, (String) argument);
                return;
            case 13:
                com.mbridge.msdk.config.component.info.provider.subprovider.a_2.a((com.mbridge.msdk.config.component.info.provider.subprovider.a_2) target, (com.mbridge.msdk.config.component.info.provider.listener.a_2) argument);
                return;
            case 14:
                e_2.b((e_2) target, (com.mbridge.msdk.config.component.info.provider.listener.a_2) argument);
                return;
            case 15:
                e_2.a((e_2) target, (Context) argument);
                return;
            case 16:
                WeiCpt.g((WeiCpt) target, (com.mbridge.msdk.config.component.wei.model.a_2) argument);
                return;
            case 17:
                com.mbridge.msdk.config.dynamic.utils.image.b_2.b((Bitmap[]) target, (ImageView) argument);
                return;
            case 18:
                com.mbridge.msdk.config.dynamic.utils.image.b_2.i((ImageView) target, (com.mbridge.msdk.video.dynview.shape.a_2) argument);
                return;
            case 19:
                // As in kind 2, the argument is passed before the target.
                i_2.a((String) argument, (i_2) target);
                return;
            case 20:
                ((MolocoUnityShowCallback) target).onAdShowFailed((String) argument, "Ad cannot be shown as it was not loaded");
                return;
            case 21:
                // Reports the failure with the error's own ad unit id and uses its string form as
                // the message.
                final MolocoAdError molocoAdError = (MolocoAdError) argument;
                ((MolocoUnityShowCallback) target).onAdShowFailed(molocoAdError.getAdUnitId(), molocoAdError.toString());
                return;
            case 22:
                IAPWorker.notifyPurchasePending((IAPWorker) target, (Purchase) argument);
                return;
            case 23:
                IAPWorkerV8.handleProductNotFound((IAPWorkerV8) target, (String) argument);
                return;
            case 24:
                UnityAdsImplementation.c((IUnityAdsLoadListener) target, (String) argument);
                return;
            case 25:
                BiddingBaseManager.a((BiddingBaseManager) target, (BiddingSignals) argument);
                return;
            case 26:
                BiddingBaseManager.b((BiddingBaseManager) target, (String) argument);
                return;
            case 27:
                ShowOperationState.b((ShowOperationState) target, (String) argument);
                return;
            case 28:
                ShowOperationState.d((ShowOperationState) target, (UnityAds.UnityAdsShowCompletionState) argument);
                return;
        }
        // Reached for every kind no case matches, for example 29 or -1. Any such instance must
        // therefore carry an InitializationListener target and a String argument.
        SdkProperties.c((InitializationListener) target, (String) argument);
    }

    // Always dispatches as kind 8; the int argument is ignored.
    public DispatchRunnable(final C_2 target, final int ignoredKind, final ListenableFuture argument) {
        this.kind = 8;
        this.target = target;
        this.argument = argument;
    }
}

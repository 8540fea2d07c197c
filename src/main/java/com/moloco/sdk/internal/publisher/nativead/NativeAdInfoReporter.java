/*
 * Coroutine body that reports a finished native ad load. It builds ad info from the loader's ad
 * unit id and the response's price and creative id, then passes that info, the load timestamp and
 * the response's bid to the listener's onAdLoaded. The constructor sets four captured values, and
 * create copies them into each new instance. invoke makes a fresh instance for the given scope and
 * completion and runs its body at once.
 */
package com.moloco.sdk.internal.publisher.nativead;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import com.moloco.sdk.internal.ortb.model.OrtbAdResponse;
import com.moloco.sdk.internal.ortb.model.OrtbBid;
import com.moloco.sdk.internal.publisher.AdEventListener;
import com.moloco.sdk.internal.publisher.AdEventListenerImpl;
import com.moloco.sdk.publisher.MolocoAd;
import com.moloco.sdk.publisher.MolocoAdKt;

public final class NativeAdInfoReporter extends SuspendLambda implements Function2 {
    public final OrtbAdResponse $adMarkup;
    public final NativeAdLoader $adState;
    public final AdEventListener $listener;
    public final long $timestamp;

    @Override
    public final Object invokeSuspend(Object result) {
        // Kept but never compared: the body has no suspension point.
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before anything is reported.
        ResultKt.throwOnFailure(result);
        String adUnitId = this.$adState.adUnitId;
        OrtbAdResponse response = this.$adMarkup;
        float price = response.price;
        // The float price is boxed because createAdInfo takes a Float.
        MolocoAd ad = MolocoAdKt.createAdInfo(adUnitId, new Float(price), response.creativeId);
        // The listener is cast to AdEventListenerImpl below, so passing any other AdEventListener
        // implementation throws ClassCastException.
        OrtbBid bid = response.bidWrapper.bid;
        ((AdEventListenerImpl) this.$listener).onAdLoaded(ad, this.$timestamp, bid);
        return Unit.INSTANCE;
    }

    /**
     * Arity 2 matches Function2, whose two arguments are the scope and the completion.
     */
    public NativeAdInfoReporter(AdEventListener listener, NativeAdLoader adState, OrtbAdResponse adMarkup, long timestamp, Continuation completion) {
        super(2, completion);
        this.$listener = listener;
        this.$adState = adState;
        this.$adMarkup = adMarkup;
        this.$timestamp = timestamp;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new NativeAdInfoReporter(this.$listener, this.$adState, this.$adMarkup, this.$timestamp, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        NativeAdInfoReporter reporter = (NativeAdInfoReporter) this.create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body runs synchronously. Its result is discarded and Unit is returned.
        reporter.invokeSuspend(unit);
        return unit;
    }
}

/*
 * Continuation for NativeAdLoader.prepareAd. It saves a value, a bid and a listener across a
 * suspension. When the coroutine resumes, it re-enters prepareAd and wraps any finished value in
 * kotlin.Result.
 */
package com.moloco.sdk.internal.publisher.nativead;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.moloco.sdk.internal.ortb.model.OrtbBid;
import com.moloco.sdk.internal.publisher.AdEventListener;

public final class NativeAdPrepareContinuation extends ContinuationImpl {
    /**
     * savedValue, savedBid and savedListener carry prepareAd's locals from before a suspension to
     * after it.
     */
    public Object savedValue;
    public OrtbBid savedBid;
    public AdEventListener savedListener;
    public Object result;
    public int label;
    public final NativeAdLoader loader;

    public NativeAdPrepareContinuation(NativeAdLoader loader, ContinuationImpl completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the label so the suspend function resumes from its saved state
        this.label |= Integer.MIN_VALUE;
        result = this.loader.prepareAd(null, null, null, 0L, this);
        // Only a finished value is wrapped in Result. The suspension marker goes back bare so the
        // caller keeps waiting.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : new Result(result);
    }
}

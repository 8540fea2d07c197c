/*
 * Continuation for the static NativeAdLoader.renderAd. It saves a value, a MetricEvent and a
 * listener across a suspension. When the coroutine resumes, it re-enters renderAd with its loader
 * and wraps any finished value in kotlin.Result.
 */
package com.moloco.sdk.internal.publisher.nativead;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.moloco.sdk.acm.MetricEvent;
import com.moloco.sdk.internal.publisher.AdEventListener;

public final class NativeAdRenderContinuation extends ContinuationImpl {
    /**
     * These three fields hold renderAd's locals while it is suspended. They are read back when
     * renderAd runs again with this continuation.
     */
    public Object savedValue;
    public MetricEvent savedEvent;
    public AdEventListener savedListener;
    public Object result;
    public int label;
    public final NativeAdLoader loader;

    public NativeAdRenderContinuation(NativeAdLoader loader, ContinuationImpl completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the label so the suspend function resumes from its saved state
        this.label |= Integer.MIN_VALUE;
        result = NativeAdLoader.renderAd(this.loader, null, null, null, this);
        // The suspension marker is returned bare, and anything else arrives as a Result.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : new Result(result);
    }
}

/*
 * Continuation for the static NativeAdLoader.stepAd. It keeps two saved values and the resume
 * point. When the coroutine resumes, it re-enters stepAd and wraps any finished value in
 * kotlin.Result.
 */
package com.moloco.sdk.internal.publisher.nativead;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NativeAdStepContinuation extends ContinuationImpl {
    /**
     * savedFirst and savedSecond keep stepAd's locals across a suspension.
     */
    public Object savedFirst;
    public Object savedSecond;
    public Object result;
    public int label;
    public final NativeAdLoader loader;

    public NativeAdStepContinuation(NativeAdLoader loader, ContinuationImpl completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the label so the suspend function resumes from its saved state
        this.label |= Integer.MIN_VALUE;
        result = NativeAdLoader.stepAd(this.loader, null, null, null, this);
        // Same wrapping rule as the other loader continuations: the marker passes through, and
        // values become Result.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : new Result(result);
    }
}

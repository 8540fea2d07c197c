/*
 * Continuation for NativeAdLoader.getAd, holding its resume point and last result. When the
 * coroutine resumes, it re-enters getAd with itself and hands the outcome back to the caller.
 */
package com.moloco.sdk.internal.publisher.nativead;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NativeAdGetContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final NativeAdLoader loader;

    public NativeAdGetContinuation(NativeAdLoader loader, ContinuationImpl completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the label so the suspend function resumes from its saved state
        this.label |= Integer.MIN_VALUE;
        result = this.loader.getAd(null, null, null, this);
        // The suspension marker passes through as is. Any finished value is wrapped in
        // kotlin.Result because getAd's callers expect a Result.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : new Result(result);
    }
}

/*
 * Continuation for the static NativeAdLoader.loadAd. Across a suspension it keeps the loader, a
 * string and a MetricEvent, plus the resume point. When the coroutine resumes, it re-enters loadAd
 * with the loader it was built with.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.acm.MetricEvent;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NativeAdLoadContinuation extends ContinuationImpl {
    /**
     * These three fields hold loadAd's locals while the coroutine is suspended.
     */
    public NativeAdLoader savedLoader;
    public String savedText;
    public MetricEvent savedEvent;
    public Object result;
    public int label;
    public final NativeAdLoader loader;

    public NativeAdLoadContinuation(NativeAdLoader loader, ContinuationImpl completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the label so the suspend function resumes from its saved state
        this.label |= Integer.MIN_VALUE;
        return NativeAdLoader.loadAd(this.loader, null, 0L, this);
    }
}

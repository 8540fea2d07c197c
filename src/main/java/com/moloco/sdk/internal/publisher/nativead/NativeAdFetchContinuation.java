/*
 * Continuation for NativeAdLoader.fetchAd, holding its resume point and last result. When the
 * coroutine resumes, it stores the incoming result, marks the label and calls fetchAd again with
 * itself.
 */
package com.moloco.sdk.internal.publisher.nativead;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NativeAdFetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final NativeAdLoader loader;

    public NativeAdFetchContinuation(NativeAdLoader loader, ContinuationImpl completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the label so the suspend function resumes from its saved state
        this.label |= Integer.MIN_VALUE;
        // fetchAd's return value goes back unchanged, including the suspension marker.
        return this.loader.fetchAd(null, 0L, this);
    }
}

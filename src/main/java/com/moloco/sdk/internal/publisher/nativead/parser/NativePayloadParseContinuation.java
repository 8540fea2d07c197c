/*
 * Continuation for NativeParser.parsePayload. Across a suspension it saves a data asset, a VastAd
 * and a timeout, then re-enters parsePayload with itself.
 */
package com.moloco.sdk.internal.publisher.nativead.parser;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import parsing.NativeParser;

import com.moloco.sdk.internal.publisher.nativead.model.NativeDataAsset;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastAd;

public final class NativePayloadParseContinuation extends ContinuationImpl {
    /**
     * asset, vastAd and timeout are parsePayload's locals, kept until it resumes.
     */
    public NativeDataAsset asset;
    public VastAd vastAd;
    public long timeout;
    public Object result;
    public int label;

    public NativePayloadParseContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the label so the suspend function resumes from its saved state
        this.label |= Integer.MIN_VALUE;
        return NativeParser.parsePayload(null, null, 0L, this);
    }
}

/*
 * Continuation for NativeParser.parseAsset that keeps an image asset across a suspension. When the
 * coroutine resumes, it re-enters parseAsset with itself.
 */
package com.moloco.sdk.internal.publisher.nativead.parser;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import parsing.NativeParser;

import com.moloco.sdk.internal.publisher.nativead.model.NativeImageAsset;

public final class NativeAssetParseContinuation extends ContinuationImpl {
    /**
     * asset holds parseAsset's image asset while suspended.
     */
    public NativeImageAsset asset;
    public Object result;
    public int label;

    public NativeAssetParseContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the label so the suspend function resumes from its saved state
        this.label |= Integer.MIN_VALUE;
        return NativeParser.parseAsset(null, null, this);
    }
}

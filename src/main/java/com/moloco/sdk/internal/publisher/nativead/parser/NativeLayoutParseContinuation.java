/*
 * Continuation for NativeParser.parseLayout. Across a suspension it saves a timeout, a value and
 * an asset list, then re-enters parseLayout with itself.
 */
package com.moloco.sdk.internal.publisher.nativead.parser;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import parsing.NativeParser;

import java.util.List;

public final class NativeLayoutParseContinuation extends ContinuationImpl {
    /**
     * timeout, savedValue and assets are parseLayout's locals, restored when it resumes.
     */
    public long timeout;
    public Object savedValue;
    public List assets;
    public Object result;
    public int label;

    public NativeLayoutParseContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the label so the suspend function resumes from its saved state
        this.label |= Integer.MIN_VALUE;
        return NativeParser.parseLayout(null, null, 0L, this);
    }
}

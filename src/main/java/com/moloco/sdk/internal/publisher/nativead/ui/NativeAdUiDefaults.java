package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Exposes the lambda from NativeAdUiConstants under another name, so both fields refer to one
 * instance.
 */
public abstract class NativeAdUiDefaults {
    public static final ComposableLambdaImpl contentContent = NativeAdUiConstants.contentLambda;
}

/*
 * Builds one shared ComposableLambdaImpl around NativeAdContentLambda.INSTANCE with a fixed int.
 * It is created once, when the class initializes.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class NativeAdUiConstants {
    public static final ComposableLambdaImpl contentLambda = new ComposableLambdaImpl(1019496058, false, NativeAdContentLambda.INSTANCE);
}

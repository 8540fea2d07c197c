/*
 * Compose lambda with three bodies chosen by variant. Variant 0 calls the wrapped content with one
 * fixed argument and flags 6. Variant 1 builds a variant-0 instance, passes it through j_2.b with
 * a fixed int, and hands the result to l.a_2.a. Any other variant calls the content with flags 0.
 * Each body first tests the changed bits and may skip its work.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import N.o_2;

import kotlin.Unit;

import V.j_2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

public final class NativeAdComposableLambda implements Function2 {
    // Selects which composable body this lambda renders
    public final int variant;
    public final ComposableLambdaImpl $content;

    public NativeAdComposableLambda(ComposableLambdaImpl content, int variant) {
        this.variant = variant;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // Any value other than 0 or 1 falls to the default branch.
        switch (variant) {
            case 0:
                {
                    o_2 composer = (o_2) composerArg;
                    // Skip when nothing changed and the composer allows skipping
                    if ((((Number) changed).intValue() & 3) == 2 && composer.y()) {
                        composer.K();
                    } else {
                        Integer flags = 6;
                        this.$content.invoke(androidx.compose.foundation.layout.b_2.b, composer, flags);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    o_2 composer = (o_2) composerArg;
                    // Same skip test as variant 0. Example: changed 6 gives 6&3=2, so the body can
                    // skip; changed 1 gives 1, so it always renders.
                    if ((((Number) changed).intValue() & 3) == 2 && composer.y()) {
                        composer.K();
                    } else {
                        // The inner lambda uses variant 0 with the same content, so variant 1 ends
                        // up running variant 0's body.
                        l.a_2.a(null, null, null, j_2.b(composer, -964093233, new NativeAdComposableLambda(this.$content, 0)), composer, 3072, 7);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    o_2 composer = (o_2) composerArg;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.y()) {
                        composer.K();
                    } else {
                        // Unlike variant 0, this passes only the composer and flags 0 to the
                        // content.
                        Integer flags = 0;
                        this.$content.invoke(composer, flags);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}

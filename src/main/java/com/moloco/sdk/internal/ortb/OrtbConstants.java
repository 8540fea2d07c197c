/*
 * Holds one lazily created value shared across the process, built on first access from a
 * ServiceSupplier constructed with 10.
 */
package com.moloco.sdk.internal.ortb;

import ads.dispatch.ServiceSupplier;

import kotlin.Lazy;

import com.moloco.sdk.internal.publisher.LazyUtils;

public abstract class OrtbConstants {
    public static final Lazy sharedLazy = LazyUtils.lazy(new ServiceSupplier(10));
}

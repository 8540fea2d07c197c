// Stand-in for the Moloco SDK's init cache key source (com.moloco.sdk.internal.services.init.CacheKeyProvider).
package com.moloco.sdk.internal.services.init;

public interface CacheKeyProvider {
    String key();
}

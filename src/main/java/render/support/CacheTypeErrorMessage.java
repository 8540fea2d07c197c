/*
 * Builds the text of a cache-type error only when get() is called. Every type code yields the same
 * wording, and both branches call name(), so cacheType must be non-null.
 */
package render.support;

import logging.MessageSupplier;

import io.bidmachine.protobuf.rendering.Rendering;

public final class CacheTypeErrorMessage implements MessageSupplier {
    public final int type;
    public final Rendering.CacheType cacheType;

    @Override // logging.MessageSupplier
    public final Object get() {
        switch(this.type) {
            case 0:
                return "Unsupported CacheType - " + this.cacheType.name();
            default:
                return "Unsupported CacheType - " + this.cacheType.name();
        }
    }

    public CacheTypeErrorMessage(Rendering.CacheType cacheType, int n) {
        this.type = n;
        this.cacheType = cacheType;
    }
}

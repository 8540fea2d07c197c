package com.moloco.sdk.internal.publisher.nativead.model;

/**
 * What every native ad asset has: its id and whether the ad needs it.
 */
public class NativeAssetBase {
    /**
     * Final, so an asset keeps its id once built.
     */
    public final int id;
    public final boolean required;

    public NativeAssetBase(int id, boolean required) {
        this.id = id;
        this.required = required;
    }
}

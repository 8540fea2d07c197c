/*
 * Image asset carrying one string value; the id and required flag go to NativeAssetBase.
 */
package com.moloco.sdk.internal.publisher.nativead.model;

public final class NativeImageAsset extends NativeAssetBase {
    public final String value;

    public NativeImageAsset(int id, boolean required, String value) {
        super(id, required);
        this.value = value;
    }
}

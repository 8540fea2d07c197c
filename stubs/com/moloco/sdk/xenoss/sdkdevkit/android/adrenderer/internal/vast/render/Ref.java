// Stand-in for the Moloco SDK's mutable value holder (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.Ref).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render;

public final class Ref<T> {
    public T value;

    public Ref(T value) {
        this.value = value;
    }
}

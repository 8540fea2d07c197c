// Stand-in for a shrunk Moloco VAST model class (vast.model.B_2) that holds one value.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model;

public final class B_2 {
    public final Object b;

    public B_2(Object b) {
        this.b = b;
    }
}

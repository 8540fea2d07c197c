// Stand-in for the Moloco SDK's shrunk internal com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c_2: a VAST ad renderer event carrying a flag.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

public final class c_2 implements d_2 {
    public final boolean a;

    public c_2(boolean a) {
        this.a = a;
    }
}

// Stand-in for the Moloco SDK's shrunk internal com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2: the VAST ad renderer's plain events.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

public enum b_2 implements d_2 {
    a, b, c, d, e, f, g, h
}

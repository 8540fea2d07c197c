// Stand-in for the Moloco SDK's shrunk internal com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a_2: a VAST ad renderer event.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

public enum a_2 implements d_2 {
    a
}

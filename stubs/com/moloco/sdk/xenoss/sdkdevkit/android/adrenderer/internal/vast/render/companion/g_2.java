// Stand-in for the Moloco SDK's shrunk internal com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.g_2: the companion ad renderer; only its size in dp (j) is called.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion;

public class g_2 {
    public com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2 j;
}

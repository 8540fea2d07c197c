// Stand-in for the Moloco SDK's renderer defaults (...vast.render.compose.RenderDefaults): one shared instance.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose;

public final class RenderDefaults {
    public static final RenderDefaults defaults = new RenderDefaults();

    private RenderDefaults() {
    }
}

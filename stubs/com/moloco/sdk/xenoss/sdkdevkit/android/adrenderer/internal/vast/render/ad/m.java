// Stand-in for the Moloco SDK's shrunk internal com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.m: the context an ad view is built in.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

public class m {
}

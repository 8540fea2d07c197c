// Stand-in for the Moloco SDK's shrunk internal templates.ad.a_2 (an ad template): its data loader and renderer.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad;

public class a_2 {
    public Object b;
    public Object d;
}

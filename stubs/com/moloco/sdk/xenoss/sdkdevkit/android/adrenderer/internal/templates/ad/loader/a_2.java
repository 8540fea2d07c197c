// Stand-in for the Moloco SDK's shrunk internal templates.ad.loader.a_2 (the loader of an ad template): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.loader;

public class a_2 {
    public a_2(String templateId, Object dataLoader, Object templateRenderer) {
    }
}

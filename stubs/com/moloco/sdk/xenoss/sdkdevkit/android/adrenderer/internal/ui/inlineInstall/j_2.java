// Stand-in for the Moloco SDK's shrunk internal inline installer com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.j_2: called members only, doing nothing.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall;

public class j_2 {
    public void a(String url) {
    }
}

// Stand-in for the Moloco SDK's shrunk internal adrenderer.internal.a0_2 (a pre-draw listener): lets each draw go on.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import android.view.ViewTreeObserver;

public class a0_2 implements ViewTreeObserver.OnPreDrawListener {
    @Override
    public boolean onPreDraw() {
        return true;
    }
}

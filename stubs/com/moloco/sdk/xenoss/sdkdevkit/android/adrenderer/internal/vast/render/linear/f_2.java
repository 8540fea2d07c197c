// Stand-in for the Moloco SDK's shrunk internal com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.f_2: the linear ad renderer; only its button tracker (y.j) is called, doing nothing.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear;

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.c_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2;

import java.util.HashSet;
import java.util.Set;

public class f_2 {
    public final Controls y = new Controls();

    public static final class Controls {
        public final ButtonTracker j = new ButtonTracker();
    }

    public static final class ButtonTracker {
        public final Set<c_2> a = new HashSet<>();

        public void a(d_2 button) {
        }
    }
}

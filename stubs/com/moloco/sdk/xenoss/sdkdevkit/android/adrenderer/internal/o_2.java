// Stand-in for the Moloco SDK's shrunk internal ad renderer com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.o_2: called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

public class o_2 {
    public State i;

    /** The ad's display state. */
    public interface State {
        void updateState(Object value, boolean flag);
    }
}

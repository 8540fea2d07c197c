// Stand-in for the Moloco SDK's MRAID ad screen (MraidActivity): the ad service is not here.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid;

public class MraidActivity {
    public Installer k;

    /** Goes on with the ad once an app store screen returns. */
    public interface Installer {
        void a();
    }
}

// Stand-in for the Moloco SDK's VAST ad screen (VastActivity): the ad service is not here.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity;

public class VastActivity {
    public static int i;
    /** The job that prepares the ad, while one runs. */
    public static Job n;
    public MraidActivity.Installer h;

    public interface Job {
        boolean isActive();

        void cancel(Object cause);
    }
}

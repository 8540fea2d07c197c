// Stand-in for the Unity Ads SDK (com.unity3d.ads.adplayer.AndroidWebViewContainer): the ad service is not here.
package com.unity3d.ads.adplayer;

import android.view.View;

import insets.InsetsState;

public class AndroidWebViewContainer {
    /** The ad's web view takes the insets as they are. */
    public static InsetsState b(AndroidWebViewContainer container, View view, InsetsState insets) {
        return insets;
    }
}

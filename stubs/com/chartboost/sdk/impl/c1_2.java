// Stand-in for the Chartboost SDK's shrunk internal com.chartboost.sdk.impl.c1_2: called members only, doing nothing.
package com.chartboost.sdk.impl;

import android.media.MediaPlayer;

public class c1_2 {
    public static void a(c1_2 p0, MediaPlayer p1) {
    }
}

// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.wn: called members only, doing nothing.
package com.inmobi.media;

import android.media.MediaPlayer;

public class wn {
    public static void a(wn p0, MediaPlayer p1) {
    }
}

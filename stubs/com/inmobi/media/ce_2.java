// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.ce_2: called members only, doing nothing.
package com.inmobi.media;

import android.media.MediaPlayer;

public class ce_2 {
    public static void a(ce_2 p0, MediaPlayer p1, int p2, int p3) {
    }
}

// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.pc_2: called members only, doing nothing.
package com.inmobi.media;

import android.media.MediaPlayer;

public class pc_2 {
    public static void a(pc_2 p0, MediaPlayer p1, int p2, int p3) {
    }
}

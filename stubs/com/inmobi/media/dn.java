// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.dn: called members only, doing nothing.
package com.inmobi.media;

import android.media.MediaPlayer;

public class dn {
    public static void a(t9_2 p0, MediaPlayer p1, int p2) {
    }
}

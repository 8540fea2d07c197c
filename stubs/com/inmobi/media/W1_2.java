// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.W1_2: called members only, doing nothing.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

public class W1_2 {
    public static void a(W1_2 p0, AdMetaInfo p1) {
    }

    public static void b(W1_2 p0, AdMetaInfo p1) {
    }
}

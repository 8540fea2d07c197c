// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.e2_2: called members only, doing nothing.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

public class e2_2 {
    public static void a(e2_2 p0, AdMetaInfo p1) {
    }

    public static void b(e2_2 p0, AdMetaInfo p1) {
    }
}

// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.sa: called members only, doing nothing.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

public class sa {
    public static void a(sa p0) {
    }

    public static void b(sa p0) {
    }

    public static void c(sa p0) {
    }

    public static void a(sa p0, AdMetaInfo p1) {
    }

    public static void b(sa p0, AdMetaInfo p1) {
    }
}

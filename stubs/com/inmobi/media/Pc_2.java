// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.Pc_2: called members only, doing nothing.
package com.inmobi.media;

import com.inmobi.ads.InMobiNative;

public class Pc_2 {
    public static Object a(Pc_2 p0, com.inmobi.ads.AdMetaInfo p1, InMobiNative p2) {
        return null;
    }

    public static Object a(Pc_2 p0, com.inmobi.ads.InMobiAdRequestStatus p1, InMobiNative p2) {
        return null;
    }

    public static Object a(Pc_2 p0, xk p1, InMobiNative p2) {
        return null;
    }

    public static Object a(Pc_2 p0, InMobiNative p1) {
        return null;
    }

    public static Object b(Pc_2 p0, InMobiNative p1) {
        return null;
    }

    public static Object c(Pc_2 p0, InMobiNative p1) {
        return null;
    }

    public static Object d(Pc_2 p0, InMobiNative p1) {
        return null;
    }

    public static Object e(Pc_2 p0, InMobiNative p1) {
        return null;
    }

    public static Object f(Pc_2 p0, InMobiNative p1) {
        return null;
    }

    public static Object g(Pc_2 p0, InMobiNative p1) {
        return null;
    }

    public static Object h(Pc_2 p0, InMobiNative p1) {
        return null;
    }
}

// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.pi: called members only, doing nothing.
package com.inmobi.media;

import com.inmobi.ads.WatermarkData;

public class pi {
    public static Object b(pi p0) {
        return null;
    }

    public static Object c(pi p0) {
        return null;
    }

    public static Object m(String p0) {
        return null;
    }

    public static void a(pi p0, byte[] p1, WatermarkData p2) {
    }

    public static Object f() {
        return null;
    }

    public static Object y() {
        return null;
    }

    public static Object A() {
        return null;
    }
}

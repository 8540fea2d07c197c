// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.l1_2: called members only, doing nothing.
package com.inmobi.media;

public class l1_2 {
    public static void b(l1_2 p0) {
    }

    public static void c(l1_2 p0) {
    }

    public static Object a(l1_2 p0) {
        return null;
    }

    public static Object d(l1_2 p0) {
        return null;
    }

    public static Object e(l1_2 p0) {
        return null;
    }

    public static Object a(l1_2 p0, e6_2 p1) {
        return null;
    }
}

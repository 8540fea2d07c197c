// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.Tc_2: called members only, doing nothing.
package com.inmobi.media;

public class Tc_2 {
    public static Object a(Tc_2 p0) {
        return null;
    }

    public static Object b(Tc_2 p0) {
        return null;
    }

    public static Object c(Tc_2 p0) {
        return null;
    }

    public static Object d(Tc_2 p0) {
        return null;
    }

    public static Object e(Tc_2 p0) {
        return null;
    }

    public static Object a() {
        return null;
    }
}

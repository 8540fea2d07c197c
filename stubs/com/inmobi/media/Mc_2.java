// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.Mc_2: called members only, doing nothing.
package com.inmobi.media;

public class Mc_2 {
    public static Object a(Mc_2 p0) {
        return null;
    }

    public static Object b(Mc_2 p0) {
        return null;
    }
}

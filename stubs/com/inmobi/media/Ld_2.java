// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.Ld_2: called members only, doing nothing.
package com.inmobi.media;

public class Ld_2 {
    public static Object a(Ld_2 p0) {
        return null;
    }

    public static Object b(Ld_2 p0) {
        return null;
    }
}

// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.h1_2: called members only, doing nothing.
package com.inmobi.media;

public class h1_2 {
    public static Object a(l1_2 p0, W_2 p1) {
        return null;
    }
}

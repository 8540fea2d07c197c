// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.U_2: called members only, doing nothing.
package com.inmobi.media;

public class U_2 {
    public static Object b(U_2 p0) {
        return null;
    }

    public static Object c(U_2 p0) {
        return null;
    }
}

// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.o9_2: called members only, doing nothing.
package com.inmobi.media;

public class o9_2 {
    public static Object a() {
        return null;
    }

    public static Object c() {
        return null;
    }
}

// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.ko: called members only, doing nothing.
package com.inmobi.media;

public class ko {
    public static Object a(ko p0) {
        return null;
    }

    public static Object b(ko p0) {
        return null;
    }
}

// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.ja_2: called members only, doing nothing.
package com.inmobi.media;

public class ja_2 {
    public static Object a(ja_2 p0, String p1) {
        return null;
    }

    public static Object a(ja_2 p0) {
        return null;
    }
}

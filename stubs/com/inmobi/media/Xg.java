// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.Xg: called members only, doing nothing.
package com.inmobi.media;

public class Xg {
    public static Object a() {
        return null;
    }

    public static Object f() {
        return null;
    }
}

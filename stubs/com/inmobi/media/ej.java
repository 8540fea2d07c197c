// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.ej: called members only, doing nothing.
package com.inmobi.media;

public class ej {
    public static Object a() {
        return null;
    }

    public static Object b() {
        return null;
    }
}

// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.Ce_2: called members only, doing nothing.
package com.inmobi.media;

public class Ce_2 {
    public static Object a(Ce_2 p0) {
        return null;
    }

    public static Object b(Ce_2 p0) {
        return null;
    }

    public static Object c(Ce_2 p0) {
        return null;
    }

    public static Object d(Ce_2 p0) {
        return null;
    }

    public static Object e(Ce_2 p0) {
        return null;
    }

    public static Object f(Ce_2 p0) {
        return null;
    }

    public static Object g(Ce_2 p0) {
        return null;
    }

    public static Object h(Ce_2 p0) {
        return null;
    }
}

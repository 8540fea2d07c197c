// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.cm: called members only, doing nothing.
package com.inmobi.media;

public class cm {
    public static Object a(cm p0) {
        return null;
    }

    public static Object b(cm p0) {
        return null;
    }

    public static Object c(cm p0) {
        return null;
    }

    public static Object d(cm p0) {
        return null;
    }

    public static Object e(cm p0) {
        return null;
    }

    public static Object f(cm p0) {
        return null;
    }

    public static Object g(cm p0) {
        return null;
    }

    public static Object h(cm p0) {
        return null;
    }

    public static Object i(cm p0) {
        return null;
    }

    public static Object j(cm p0) {
        return null;
    }

    public static Object k(cm p0) {
        return null;
    }

    public static Object l(cm p0) {
        return null;
    }

    public static Object m(cm p0) {
        return null;
    }

    public static Object n(cm p0) {
        return null;
    }

    public static Object o(cm p0) {
        return null;
    }
}

// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.xj: called members only, doing nothing.
package com.inmobi.media;

public class xj {
    public static Object a(xj p0) {
        return null;
    }

    public static Object b(xj p0) {
        return null;
    }

    public static Object c(xj p0) {
        return null;
    }

    public static Object d(xj p0) {
        return null;
    }

    public static Object e(xj p0) {
        return null;
    }

    public static Object f(xj p0) {
        return null;
    }

    public static Object g(xj p0) {
        return null;
    }

    public static Object h(xj p0) {
        return null;
    }

    public static Object i(xj p0) {
        return null;
    }

    public static Object j(xj p0) {
        return null;
    }

    public static Object k(xj p0) {
        return null;
    }

    public static Object l(xj p0) {
        return null;
    }

    public static Object m(xj p0) {
        return null;
    }

    public static Object n(xj p0) {
        return null;
    }

    public static Object o(xj p0) {
        return null;
    }

    public static Object p(xj p0) {
        return null;
    }

    public static Object q(xj p0) {
        return null;
    }

    public static Object r(xj p0) {
        return null;
    }

    public static Object s(xj p0) {
        return null;
    }
}

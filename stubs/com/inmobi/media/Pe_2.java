// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.Pe_2: called members only, doing nothing.
package com.inmobi.media;

public class Pe_2 {
    public static Object a() {
        return null;
    }

    public static Object e() {
        return null;
    }

    public static Object d() {
        return null;
    }

    public static Object i() {
        return null;
    }

    public static Object b() {
        return null;
    }

    public static Object c() {
        return null;
    }

    public static Object f() {
        return null;
    }

    public static Object g() {
        return null;
    }

    public static Object h() {
        return null;
    }
}

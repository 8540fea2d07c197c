// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.a2_2: called members only, doing nothing.
package com.inmobi.media;

public class a2_2 {
    public static void a(a2_2 p0, pi p1, int p2) {
    }

    public static void a(a2_2 p0) {
    }

    public static void b(a2_2 p0) {
    }

    public static void c(a2_2 p0) {
    }

    public static void d(a2_2 p0) {
    }

    public static void f(a2_2 p0) {
    }
}

// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.Ca_2: called members only, doing nothing.
package com.inmobi.media;

public class Ca_2 {
    public static void a(Ca_2 p0, Nf_2 p1, pi p2) {
    }

    public static void a(Ca_2 p0) {
    }

    public static void b(Ca_2 p0) {
    }

    public static void c(Ca_2 p0) {
    }

    public static void a(Ca_2 p0, boolean p1, String p2) {
    }

    public static void b(Ca_2 p0, boolean p1, String p2) {
    }

    public static void a(Ca_2 p0, String p1) {
    }

    public static void b(Ca_2 p0, String p1) {
    }

    public static void c(Ca_2 p0, String p1) {
    }

    public static void a(Ca_2 p0, String p1, String p2) {
    }

    public static void b(Ca_2 p0, String p1, String p2) {
    }

    public static void c(Ca_2 p0, String p1, String p2) {
    }

    public static void d(Ca_2 p0, String p1, String p2) {
    }

    public static void e(Ca_2 p0, String p1, String p2) {
    }

    public static void f(Ca_2 p0, String p1, String p2) {
    }
}

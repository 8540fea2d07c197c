// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.kb0: called members only, doing nothing.
package yads;

public class kb0 {

    public kb0(xv p0) {
    }

    public static void a(af_2 p0, ew0 p1) {
    }

    public static void a(ye_2 p0, s93 p1, af_2 p2) {
    }

    public static void a(ye_2 p0, q20 p1, af_2 p2) {
    }

    public static void a(ye_2 p0, Exception p1, af_2 p2) {
    }

    public static void a(ye_2 p0, String p1, af_2 p2) {
    }

    public static void a(ye_2 p0, String p1, long p2, long p3, af_2 p4) {
    }

    public static void a(ye_2 p0, af_2 p1) {
    }

    public static void a(ye_2 p0, boolean p1, af_2 p2) {
    }

    public static void a(ye_2 p0, boolean p1, int p2, af_2 p3) {
    }

    public static void a(ye_2 p0, cf2 p1, af_2 p2) {
    }

    public static void a(ye_2 p0, in1 p1, af_2 p2) {
    }

    public static void a(ye_2 p0, int p1, af_2 p2) {
    }

    public static void a(ye_2 p0, int p1, boolean p2, af_2 p3) {
    }

    public static void a(ye_2 p0, int p1, long p2, af_2 p3) {
    }

    public static void a(ye_2 p0, int p1, long p2, long p3, af_2 p4) {
    }

    public static void a(ye_2 p0, long p1, int p2, af_2 p3) {
    }

    public static void a(ye_2 p0, wg1 p1, in1 p2, af_2 p3) {
    }

    public static void a(ye_2 p0, wg1 p1, in1 p2, java.io.IOException p3, boolean p4, af_2 p5) {
    }

    public static void a(ye_2 p0, int p1, of2 p2, of2 p3, af_2 p4) {
    }

    public static void b(ye_2 p0, Exception p1, af_2 p2) {
    }

    public static void b(ye_2 p0, String p1, af_2 p2) {
    }

    public static void b(ye_2 p0, String p1, long p2, long p3, af_2 p4) {
    }

    public static void b(ye_2 p0, af_2 p1) {
    }

    public static void b(ye_2 p0, boolean p1, af_2 p2) {
    }

    public static void b(ye_2 p0, boolean p1, int p2, af_2 p3) {
    }

    public static void b(ye_2 p0, cf2 p1, af_2 p2) {
    }

    public static void b(ye_2 p0, in1 p1, af_2 p2) {
    }

    public static void b(ye_2 p0, int p1, af_2 p2) {
    }

    public static void b(ye_2 p0, int p1, long p2, long p3, af_2 p4) {
    }

    public static void b(ye_2 p0, wg1 p1, in1 p2, af_2 p3) {
    }

    public static void c(ye_2 p0, Exception p1, af_2 p2) {
    }

    public static void c(ye_2 p0, af_2 p1) {
    }

    public static void c(ye_2 p0, boolean p1, af_2 p2) {
    }

    public static void c(ye_2 p0, int p1, af_2 p2) {
    }

    public static void c(ye_2 p0, wg1 p1, in1 p2, af_2 p3) {
    }

    public static void d(ye_2 p0, Exception p1, af_2 p2) {
    }

    public static void d(ye_2 p0, af_2 p1) {
    }

    public static void d(ye_2 p0, int p1, af_2 p2) {
    }

    public static void e(ye_2 p0, af_2 p1) {
    }
}

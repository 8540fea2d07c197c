// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.wl2: called members only, doing nothing.
package yads;

public class wl2 {

    public static void a(wl2 p0, j5_2 p1) {
    }

    public static void a(wl2 p0, qr2 p1) {
    }

    public static void a(n7_2 p0, wl2 p1) {
    }

    public static void a(wl2 p0) {
    }

    public static void b(wl2 p0) {
    }

    public static void c(wl2 p0) {
    }
}

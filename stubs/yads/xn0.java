// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.xn0: called members only, doing nothing.
package yads;

public class xn0 {

    public void a(nf2 p0) {
    }

    public static void a(ut1 p0, nf2 p1) {
    }

    public static void a(ig0 p0, nf2 p1) {
    }

    public static void a(q20 p0, nf2 p1) {
    }

    public static void a(sk3 p0, nf2 p1) {
    }
}

// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.vl2: called members only, doing nothing.
package yads;

public class vl2 {

    public static void a(l4 p0, vl2 p1) {
    }

    public static void a(vl2 p0, es2 p1) {
    }
}

// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.x02: called members only, doing nothing.
package yads;

public class x02 {

    public static void a(x02 p0, j5_2 p1) {
    }

    public static void a(x02 p0) {
    }

    public static void b(x02 p0) {
    }

    public static void c(x02 p0) {
    }
}

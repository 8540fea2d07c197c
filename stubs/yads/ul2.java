// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.ul2: called members only, doing nothing.
package yads;

public class ul2 {

    public static void a(ul2 p0) {
    }

    public static void b(ul2 p0) {
    }

    public static void c(ul2 p0) {
    }
}

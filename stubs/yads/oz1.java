// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.oz1: called members only, doing nothing.
package yads;

public class oz1 {

    public static boolean a(oz1 p0, m22 p1) {
        return false;
    }

    public static boolean b(oz1 p0, m22 p1) {
        return false;
    }

    public static boolean c(oz1 p0, m22 p1) {
        return false;
    }

    public static boolean d(oz1 p0, m22 p1) {
        return false;
    }

    public static boolean e(oz1 p0, m22 p1) {
        return false;
    }
}

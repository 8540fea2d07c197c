// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.xw1: called members only, doing nothing.
package yads;

public class xw1 {

    public static String a(xw1 p0) {
        return null;
    }

    public static void a(xw1 p0, String p1, String p2) {
    }
}

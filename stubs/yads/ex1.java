// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.ex1: called members only, doing nothing.
package yads;

public class ex1 {

    public static void a(dx1 p0, String p1) {
    }

    public static void a(dx1 p0, mn3 p1) {
    }
}

// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.ps: called members only, doing nothing.
package yads;

public class ps {

    public static void a(ps p0, g9_2 p1) {
    }

    public static void b(ps p0, g9_2 p1) {
    }
}

// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.cp1: called members only, doing nothing.
package yads;

public class cp1 {

    public static void a(cp1 p0, jm3 p1, fm3 p2) {
    }
}

// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.jw1: called members only, doing nothing.
package yads;

public class jw1 {

    public static boolean a(int p0, int p1, int p2, int p3, int p4) {
        return false;
    }
}

// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.w21: called members only, doing nothing.
package yads;

public class w21 {

    public static boolean b(int p0, int p1, int p2, int p3, int p4) {
        return false;
    }
}

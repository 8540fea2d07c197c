// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.wc1: called members only, doing nothing.
package yads;

public class wc1 {

    public static void b(wc1 p0, g9_2 p1) {
    }
}

// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.lw1: called members only, doing nothing.
package yads;

public class lw1 {

    public static Object a(i83 p0) {
        return null;
    }
}

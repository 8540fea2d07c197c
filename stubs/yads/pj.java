// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.pj: called members only, doing nothing.
package yads;

public class pj {

    public static Object a(int p0) {
        return null;
    }

    public static Object b(int p0) {
        return null;
    }
}

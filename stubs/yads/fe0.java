// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.fe0: called members only, doing nothing.
package yads;

public class fe0 {

    public static Object a(Class p0, o30 p1) {
        return null;
    }

    public static Object a(Class p0) {
        return null;
    }

    public Object a(o30 p0) {
        return null;
    }

    public static Object b(Class p0, o30 p1) {
        return null;
    }

    public static Object c(Class p0, o30 p1) {
        return null;
    }
}

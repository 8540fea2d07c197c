// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.ao0: called members only, doing nothing.
package yads;

public class ao0 {

    public void a(nf2 p0, ew0 p1) {
    }

    public void b(do0 p0) {
    }

    public void c(nf2 p0) {
    }

    public static void a(df2 p0, int p1, nf2 p2) {
    }

    public static void a(df2 p0, nf2 p1) {
    }

    public static void b(df2 p0, int p1, nf2 p2) {
    }

    public static void b(df2 p0, nf2 p1) {
    }

    public static void c(df2 p0, nf2 p1) {
    }

    public static void d(df2 p0, nf2 p1) {
    }

    public static void e(df2 p0, nf2 p1) {
    }

    public static void f(df2 p0, nf2 p1) {
    }

    public static void g(df2 p0, nf2 p1) {
    }

    public static void h(df2 p0, nf2 p1) {
    }

    public static void i(df2 p0, nf2 p1) {
    }
}

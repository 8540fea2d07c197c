// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.xl1: called members only, doing nothing.
package yads;

public class xl1 {

    public static int a(jl1 p0) {
        return 0;
    }

    public static int b(jl1 p0) {
        return 0;
    }

    public static int a(nx0 p0, jl1 p1) {
        return 0;
    }
}

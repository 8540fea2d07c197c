// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.gk3: called members only, doing nothing.
package yads;

public class gk3 {

    public void b(nx0 p0, va0 p1) {
    }

    public void a(long p0, int p1) {
    }

    public void b(String p0, long p1, long p2) {
    }

    public void b(int p0, long p1) {
    }

    public void c(pa0 p0) {
    }

    public void d(pa0 p0) {
    }
}

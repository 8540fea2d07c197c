// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.cl: called members only, doing nothing.
package yads;

public class cl {

    public void b(String p0, long p1, long p2) {
    }

    public void c(Exception p0) {
    }

    public void c(pa0 p0) {
    }

    public void d(Exception p0) {
    }

    public void d(pa0 p0) {
    }
}

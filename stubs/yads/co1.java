// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.co1: called members only, doing nothing.
package yads;

public class co1 {

    public void a(do1 p0, wg1 p1, in1 p2) {
    }

    public void b(do1 p0, wg1 p1, in1 p2) {
    }

    public void c(do1 p0, wg1 p1, in1 p2) {
    }
}

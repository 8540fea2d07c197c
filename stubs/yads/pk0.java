// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.pk0: called members only, doing nothing.
package yads;

public class pk0 {

    public void a(qk0 p0, Exception p1) {
    }

    public void a(qk0 p0, int p1) {
    }

    public void a(qk0 p0) {
    }

    public void b(qk0 p0) {
    }

    public void c(qk0 p0) {
    }

    public void d(qk0 p0) {
    }
}

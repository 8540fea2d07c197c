// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.nk0: called members only, doing nothing.
package yads;

public class nk0 {

    public void a(pk0 p0) {
    }

    public void b(Object p0) {
    }
}

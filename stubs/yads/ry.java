// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.ry: called members only, doing nothing.
package yads;

public class ry {

    public void a(Object p0, mo p1, w73 p2) {
    }
}

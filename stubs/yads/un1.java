// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.un1: called members only, doing nothing.
package yads;

public class un1 {

    public void a(o51 p0, zn1 p1) {
    }
}

// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.q83: called members only, doing nothing.
package yads;

public class q83 {

    public int a(l30 p0, int p1, boolean p2) {
        return 0;
    }

    public void a(int p0, kc2 p1) {
    }
}

// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.yk2: called members only, doing nothing.
package yads;

public class yk2 {

    public void a(long p0, long p1, long p2) {
    }
}

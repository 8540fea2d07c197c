// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.dc0: called members only, doing nothing.
package yads;

public class dc0 {

    public void b(int p0) {
    }
}

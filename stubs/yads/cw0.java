// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.cw0: called members only, doing nothing.
package yads;

public class cw0 {

    public long a(long p0) {
        return 0;
    }
}

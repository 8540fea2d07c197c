// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.tx0: called members only, doing nothing.
package yads;

public class tx0 {

    public Object a(i83 p0) {
        return null;
    }
}

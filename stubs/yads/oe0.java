// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.oe0: called members only, doing nothing.
package yads;

public class oe0 {

    public static Object a() {
        return null;
    }
}

// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.zc0: called members only, doing nothing.
package yads;

public class zc0 {

    public static void a(Exception p0, pk0 p1) {
    }
}

// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.ts: called members only, doing nothing.
package yads;

public class ts {

    public static void a(ts p0, g9_2 p1) {
    }

    public static void b(ts p0, g9_2 p1) {
    }
}

// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.uw2: called members only, doing nothing.
package yads;

public class uw2 {

    public static void a(km p0) {
    }

    public static void b(uw2 p0) {
    }
}

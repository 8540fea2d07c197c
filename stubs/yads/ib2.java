// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.ib2 (a back-press handler): called members only, doing nothing.
package yads;

public class ib2 {
    public static void a(ib2 p0) {
    }
}

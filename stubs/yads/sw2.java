// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.sw2: called members only, doing nothing.
package yads;

public class sw2 {

    public static void a(uw2 p0) {
    }
}

// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.z70: called members only, doing nothing.
package yads;

public class z70 {

    public static void a(l41 p0) {
    }
}

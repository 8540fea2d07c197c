// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.ix2: called members only, doing nothing.
package yads;

public class ix2 {

    public static void a() {
    }
}

// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.qf1: called members only, doing nothing.
package yads;

import listeners.RequestListener;

public class qf1 {

    public static void a(String p0, RequestListener p1, mn3 p2) {
    }
}

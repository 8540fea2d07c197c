// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.ns1: called members only, doing nothing.
package yads;

import android.view.View;

public class ns1 {

    public static void a(ns1 p0, y90 p1, View p2) {
    }

    public static void b(ns1 p0, y90 p1, View p2) {
    }
}

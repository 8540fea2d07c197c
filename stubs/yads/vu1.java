// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.vu1: called members only, doing nothing.
package yads;

import android.content.Context;

public class vu1 {

    public static void a(vu1 p0, Context p1, l00 p2) {
    }
}

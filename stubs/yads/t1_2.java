// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.t1_2: called members only, doing nothing.
package yads;

import android.view.View;

public class t1_2 {

    public static void a(t1_2 p0, View p1) {
    }

    public static void b(t1_2 p0, View p1) {
    }
}

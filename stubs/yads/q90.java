// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.q90: called members only, doing nothing.
package yads;

import android.view.View;
import functions.Function1;

public class q90 {
    public static void a(Function1 p0, View p1) {
    }
}

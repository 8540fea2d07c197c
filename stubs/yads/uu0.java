// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.uu0: called members only, doing nothing.
package yads;

import android.graphics.drawable.Drawable;

public class uu0 {

    public static void a(uu0 p0, Drawable p1) {
    }
}

// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.Xn: called members only, doing nothing.
package com.inmobi.media;

import android.view.View;

public class Xn {
    public static Object a(View p0, xi p1) {
        return null;
    }

    public static Object b(View p0, xi p1) {
        return null;
    }
}

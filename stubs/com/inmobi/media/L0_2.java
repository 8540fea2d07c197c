// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.L0_2: called members only, doing nothing.
package com.inmobi.media;

import android.app.Activity;
import android.view.View;

public class L0_2 {
    public static void a(L0_2 p0, Activity p1, long p2, boolean p3, Zh p4) {
    }

    public static void a(L0_2 p0, View p1, long p2, boolean p3, Zh p4) {
    }
}

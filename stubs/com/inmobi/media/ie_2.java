// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.ie_2: called members only, doing nothing.
package com.inmobi.media;

import android.view.View;

public class ie_2 {
    public static void a(ie_2 p0, View p1) {
    }

    public static void b(ie_2 p0, View p1) {
    }
}

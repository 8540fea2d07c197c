// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.Wh: called members only, doing nothing.
package com.inmobi.media;

import android.view.MotionEvent;
import android.view.View;

public class Wh {
    public static boolean a(View p0, MotionEvent p1) {
        return false;
    }
}

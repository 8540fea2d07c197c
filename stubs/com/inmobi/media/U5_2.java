// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.U5_2: called members only, doing nothing.
package com.inmobi.media;

import android.view.MotionEvent;
import android.view.View;

public class U5_2 {
    public static boolean a(U5_2 p0, View p1, MotionEvent p2) {
        return false;
    }

    public static boolean b(U5_2 p0, View p1, MotionEvent p2) {
        return false;
    }

    public static boolean c(U5_2 p0, View p1, MotionEvent p2) {
        return false;
    }

    public static boolean d(U5_2 p0, View p1, MotionEvent p2) {
        return false;
    }
}

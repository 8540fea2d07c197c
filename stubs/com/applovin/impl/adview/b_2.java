// Stand-in for the AppLovin SDK's shrunk internal com.applovin.impl.adview.b_2: called members only, doing nothing.
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.view.View;

public class b_2 {
    public static boolean c(View p0, MotionEvent p1) {
        return false;
    }
}

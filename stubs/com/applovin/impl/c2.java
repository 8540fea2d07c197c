// Stand-in for the AppLovin SDK's shrunk internal com.applovin.impl.c2: called members only, doing nothing.
package com.applovin.impl;

import android.view.MotionEvent;
import android.view.View;

public class c2 {
    public static boolean G(View p0, MotionEvent p1) {
        return false;
    }
}

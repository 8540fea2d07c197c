// Stand-in for the AppLovin SDK's shrunk internal com.applovin.impl.f1: called members only, doing nothing.
package com.applovin.impl;

import android.view.View;
import android.widget.FrameLayout;

public class f1 {
    public static void h(f1 p0, View p1, FrameLayout p2) {
    }
}

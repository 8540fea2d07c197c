// Stand-in for DivKit's tab layout with a sliding indicator: called members only, doing nothing.
package com.yandex.div.internal.widget.tabs;

import android.animation.ValueAnimator;

public class BaseIndicatorTabLayout {
    public static void a(BaseIndicatorTabLayout layout, ValueAnimator animator) {
    }
}

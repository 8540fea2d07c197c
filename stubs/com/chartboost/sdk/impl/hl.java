// Stand-in for the Chartboost SDK's shrunk internal com.chartboost.sdk.impl.hl: called members only, doing nothing.
package com.chartboost.sdk.impl;

import android.view.View;

import kotlin.jvm.functions.Function0;

public class hl {
    public static void a(Function0<?> p0, View p1) {
    }
}

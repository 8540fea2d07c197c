// Stand-in for a shrunk class of the Chartboost SDK (com.chartboost.sdk.impl.v2_2): the ad service is not here.
package com.chartboost.sdk.impl;

public final class v2_2 {
    private v2_2() {
    }

    public static void a(Object target, Object result) {
    }
}

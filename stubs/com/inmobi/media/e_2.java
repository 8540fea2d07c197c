// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.e_2: called members only, doing nothing.
package com.inmobi.media;

import kotlin.jvm.functions.Function0;

public class e_2 {
    public static Object a() {
        return null;
    }

    public static Object a(Function0 p0, M0_2 p1, Ng p2) {
        return null;
    }
}

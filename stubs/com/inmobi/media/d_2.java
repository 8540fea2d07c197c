// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.d_2: called members only, doing nothing.
package com.inmobi.media;

import kotlin.jvm.functions.Function0;

public class d_2 {
    public static Object b(Function0 p0) {
        return null;
    }
}

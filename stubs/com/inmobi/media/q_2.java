// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.q_2: called members only, doing nothing.
package com.inmobi.media;

import android.content.Context;

public class q_2 {
    public static Object a(long p0, J2_2 p1) {
        return null;
    }

    public static void a(Context context, k_2 segment) {
    }
}

// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.ub_2: called members only, doing nothing.
package com.inmobi.media;

import com.google.android.gms.common.ConnectionResult;

public class ub_2 {
    public static void a(ConnectionResult p0) {
    }
}

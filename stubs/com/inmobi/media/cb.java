// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.cb: called members only, doing nothing.
package com.inmobi.media;

import java.util.Map;

public class cb {
    public static Object a(cb p0, String p1, Map p2) {
        return null;
    }
}

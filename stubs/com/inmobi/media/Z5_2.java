// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.Z5_2: called members only, doing nothing.
package com.inmobi.media;

import java.util.Map;

public class Z5_2 {
    public static Object a(Z5_2 p0, String p1, Map p2) {
        return null;
    }
}

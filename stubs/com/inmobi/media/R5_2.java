// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.R5_2: called members only, doing nothing.
package com.inmobi.media;

public class R5_2 {
    public static boolean a(Uc_2 p0) {
        return false;
    }
}

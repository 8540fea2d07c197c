// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.c3_2: called members only, doing nothing.
package com.inmobi.media;

public class c3_2 {
    public static boolean a(Uc_2 p0) {
        return false;
    }
}

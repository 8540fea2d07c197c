// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.sj: called members only, doing nothing.
package com.inmobi.media;

public class sj {
    public static boolean a(Uc_2 p0) {
        return false;
    }
}

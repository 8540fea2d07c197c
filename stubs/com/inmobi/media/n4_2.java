// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.n4_2: called members only, doing nothing.
package com.inmobi.media;

public class n4_2 {
    public static Object a() {
        return null;
    }
}

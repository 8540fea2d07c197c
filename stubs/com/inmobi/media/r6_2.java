// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.r6_2: called members only, doing nothing.
package com.inmobi.media;

public class r6_2 {
    public static Object a() {
        return null;
    }
}

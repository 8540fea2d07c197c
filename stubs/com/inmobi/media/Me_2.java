// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.Me_2: called members only, doing nothing.
package com.inmobi.media;

public class Me_2 {
    public static Object a(Me_2 p0, boolean p1) {
        return null;
    }

    public static Object b(Me_2 p0, boolean p1) {
        return null;
    }
}

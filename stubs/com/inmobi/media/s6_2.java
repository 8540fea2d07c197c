// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.s6_2: called members only, doing nothing.
package com.inmobi.media;

public class s6_2 {
    public static Object a() {
        return null;
    }
}

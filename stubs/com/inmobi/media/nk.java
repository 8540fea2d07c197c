// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.nk: called members only, doing nothing.
package com.inmobi.media;

public class nk {
    public static Object c() {
        return null;
    }
}

// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.W9: called members only, doing nothing.
package com.inmobi.media;

public class W9 {
    public static Object b() {
        return null;
    }
}

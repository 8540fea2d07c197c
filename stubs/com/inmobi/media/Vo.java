// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.Vo: called members only, doing nothing.
package com.inmobi.media;

public class Vo {
    public static Object a() {
        return null;
    }
}

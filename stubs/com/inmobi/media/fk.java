// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.fk: called members only, doing nothing.
package com.inmobi.media;

public class fk {
    public static Object a() {
        return null;
    }
}

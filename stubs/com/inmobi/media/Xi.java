// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.Xi: called members only, doing nothing.
package com.inmobi.media;

public class Xi {
    public static Object a() {
        return null;
    }
}

// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.To: called members only, doing nothing.
package com.inmobi.media;

public class To {
    public static Object a() {
        return null;
    }
}

// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.Kk: called members only, doing nothing.
package com.inmobi.media;

public class Kk {
    public static void a(long p0) {
    }
}

// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.wi: called members only, doing nothing.
package com.inmobi.media;

public class wi {
    public static void a(Bo p0, Qi p1, xi p2, pi p3) {
    }

    public static void b(Bo p0, Qi p1, xi p2, pi p3) {
    }
}

// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.c_2: called members only, doing nothing.
package com.inmobi.media;

public class c_2 {
    public static void a(c_2 source, w5_2 segments) {
    }
}

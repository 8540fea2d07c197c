// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.qa_2: called members only, doing nothing.
package com.inmobi.media;

public class qa_2 {
    public static void a(pi p0, qa_2 p1, int p2) {
    }

    public static void a(qa_2 p0) {
    }

    public static void b(qa_2 p0) {
    }

    public static void c(qa_2 p0) {
    }

    public static void e(qa_2 p0) {
    }
}

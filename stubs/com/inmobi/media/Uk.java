// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.Uk: called members only, doing nothing.
package com.inmobi.media;

import java.util.Map;

public class Uk {
    public static void a(Uk p0) {
    }

    public static void b(Uk p0) {
    }

    public static void c(Uk p0) {
    }

    public static void a(Uk p0, Map p1) {
    }

    public static void b(Uk p0, Map p1) {
    }
}

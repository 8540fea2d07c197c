// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.oh: called members only, doing nothing.
package com.inmobi.media;

import functions.Function1;

public class oh {
    public static void a(Function1 p0, sh p1) {
    }
}

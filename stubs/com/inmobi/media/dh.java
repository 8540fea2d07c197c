// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.dh: called members only, doing nothing.
package com.inmobi.media;

import android.view.View;
import functions.Function1;

public class dh {
    public static void a(Function1 p0, View p1) {
    }

    public static void b(Function1 p0, View p1) {
    }

    public static void c(Function1 p0, View p1) {
    }

    public static void d(Function1 p0, View p1) {
    }

    public static void e(Function1 p0, View p1) {
    }

    public static void f(Function1 p0, View p1) {
    }

    public static void g(Function1 p0, View p1) {
    }

    public static void h(Function1 p0, View p1) {
    }
}

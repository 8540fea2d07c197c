// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.Wl: called members only, doing nothing.
package com.inmobi.media;

import java.util.ArrayList;
import kotlin.jvm.internal.E_2;
import kotlin.jvm.internal.G_2;
import kotlin.jvm.internal.I_2;
import org.xmlpull.v1.XmlPullParser;

public class Wl {
    public static Object a(XmlPullParser p0, Wl p1) {
        return null;
    }

    public static Object b(XmlPullParser p0, Wl p1) {
        return null;
    }

    public static Object c(XmlPullParser p0, Wl p1) {
        return null;
    }

    public static Object d(XmlPullParser p0, Wl p1) {
        return null;
    }

    public static Object e(XmlPullParser p0, Wl p1) {
        return null;
    }

    public static Object f(XmlPullParser p0, Wl p1) {
        return null;
    }

    public static Object g(XmlPullParser p0, Wl p1) {
        return null;
    }

    public static Object h(XmlPullParser p0, Wl p1) {
        return null;
    }

    public static Object a(XmlPullParser p0, Wl p1, E_2 p2) {
        return null;
    }

    public static Object b(XmlPullParser p0, Wl p1, E_2 p2) {
        return null;
    }

    public static Object a(XmlPullParser p0, E_2 p1, Wl p2, E_2 p3) {
        return null;
    }

    public static Object a(XmlPullParser p0, Wl p1, E_2 p2, E_2 p3) {
        return null;
    }

    public static Object a(XmlPullParser p0, Wl p1, ArrayList p2, I_2 p3, ArrayList p4) {
        return null;
    }

    public static Object a(XmlPullParser p0, Wl p1, E_2 p2, E_2 p3, ArrayList p4) {
        return null;
    }

    public static Object a(XmlPullParser p0, Wl p1, ArrayList p2) {
        return null;
    }

    public static Object a(XmlPullParser p0, Wl p1, G_2 p2) {
        return null;
    }
}

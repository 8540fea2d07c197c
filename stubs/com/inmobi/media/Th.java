// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.Th: called members only, doing nothing.
package com.inmobi.media;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;

public class Th {
    public static void a(GeolocationPermissions.Callback p0, String p1, DialogInterface p2, int p3) {
    }

    public static void b(GeolocationPermissions.Callback p0, String p1, DialogInterface p2, int p3) {
    }

    public static void a(JsResult p0, DialogInterface p1, int p2) {
    }

    public static void b(JsResult p0, DialogInterface p1, int p2) {
    }

    public static void c(JsResult p0, DialogInterface p1, int p2) {
    }
}

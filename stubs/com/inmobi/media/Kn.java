// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.Kn: called members only, doing nothing.
package com.inmobi.media;

import android.view.View;

public class Kn {
    public static void a(View view, Jn data) {
    }
}

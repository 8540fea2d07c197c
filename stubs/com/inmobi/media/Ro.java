// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.Ro: called members only, doing nothing.
package com.inmobi.media;

import android.view.View;

public class Ro {
    public static void a(View view, Qo data) {
    }
}

// Stand-in for the InMobi SDK's full-screen ad activity: called members only, doing nothing.
package com.inmobi.ads.rendering;

import android.app.Activity;

public class InMobiAdActivity extends Activity {
    public static void a(InMobiAdActivity activity) {
    }
}

// Stand-in for the Facebook SDK's com.facebook.appevents.aam.MetadataViewObserver: called members only, doing nothing.
package com.facebook.appevents.aam;

import android.view.View;

public class MetadataViewObserver {

    public static void a(View p0, MetadataViewObserver p1) {
    }
}

// Stand-in for a shrunk Mintegral SDK shape: a drawable that a view takes as its background.
package com.mbridge.msdk.video.dynview.shape;

import android.graphics.drawable.GradientDrawable;

public class a_2 extends GradientDrawable {
}

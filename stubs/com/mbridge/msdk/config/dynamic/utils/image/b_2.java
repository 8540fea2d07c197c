// Stand-in for a shrunk Mintegral SDK image helper: puts a loaded bitmap or a shape on an image view.
package com.mbridge.msdk.config.dynamic.utils.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class b_2 {
    public static void b(Bitmap[] bitmaps, ImageView view) {
        if (bitmaps.length > 0 && bitmaps[0] != null) {
            view.setImageBitmap(bitmaps[0]);
        }
    }

    public static void i(ImageView view, com.mbridge.msdk.video.dynview.shape.a_2 shape) {
        view.setBackground(shape);
    }
}

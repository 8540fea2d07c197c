// Stand-in for BidMachine: the label shown on a native ad.
package io.bidmachine;

import android.graphics.Bitmap;

public class LabelData {
    public Bitmap image;
    public float widthDp;
    public float heightDp;
}

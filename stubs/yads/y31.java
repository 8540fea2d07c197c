// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.y31: called members only, doing nothing.
package yads;

import android.graphics.Bitmap;

public class y31 {

    public static void a(v31 p0, y31 p1, Bitmap p2) {
    }
}

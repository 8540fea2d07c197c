// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.fy0: called members only, doing nothing.
package yads;

import android.view.View;
import k1.F0_2;

public class fy0 {

    public static F0_2 b(View p0, F0_2 p1) {
        return p1;
    }
}

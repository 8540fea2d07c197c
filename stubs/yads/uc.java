// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.uc: called members only, doing nothing.
package yads;

import android.view.View;
import k1.F0_2;

public class uc {

    public static F0_2 a(View p0, F0_2 p1) {
        return p1;
    }
}

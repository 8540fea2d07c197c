// Stand-in for AndroidX Core's shrunk internal k1.w_2: called members only, doing nothing.
package k1;

import android.view.View;

public interface w_2 {

    F0_2 n(View view, F0_2 insets);
}

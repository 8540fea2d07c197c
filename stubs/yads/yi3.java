// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.yi3: called members only, doing nothing.
package yads;

import android.view.Display;

public class yi3 {

    public void a(Display p0) {
    }
}

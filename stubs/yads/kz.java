// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.kz: called members only, doing nothing.
package yads;

import android.view.Display;

public interface kz {

    void c(Display display);
}

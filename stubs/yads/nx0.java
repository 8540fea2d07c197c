// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.nx0: called members only, doing nothing.
package yads;

import android.os.Bundle;

public class nx0 {

    public static Object a(Bundle p0) {
        return null;
    }
}

// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.r93: called members only, doing nothing.
package yads;

import android.os.Bundle;

public class r93 {

    public static Object a(Bundle p0) {
        return null;
    }
}

// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.t73: called members only, doing nothing.
package yads;

import android.os.Bundle;

public class t73 {

    public static Object a(Bundle p0) {
        return null;
    }
}

// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.mx: called members only, doing nothing.
package yads;

import android.os.Bundle;

public class mx {

    public static Object a(Bundle p0) {
        return null;
    }
}

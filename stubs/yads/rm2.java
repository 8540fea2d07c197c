// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.rm2: called members only, doing nothing.
package yads;

import android.os.Bundle;

public class rm2 {

    public static Object a(Bundle p0) {
        return null;
    }
}

// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.v73: called members only, doing nothing.
package yads;

import android.os.Bundle;

public class v73 {

    public static Object a(Bundle p0) {
        return null;
    }
}

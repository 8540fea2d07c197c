// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.i73: called members only, doing nothing.
package yads;

import android.os.Bundle;

public class i73 {

    public static Object b(Bundle p0) {
        return null;
    }
}

// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.l83: called members only, doing nothing.
package yads;

import android.os.Bundle;

public class l83 {

    public static Object a(Bundle p0) {
        return null;
    }
}

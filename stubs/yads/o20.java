// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.o20: called members only, doing nothing.
package yads;

import android.os.Bundle;

public class o20 {

    public static Object a(Bundle p0) {
        return null;
    }
}

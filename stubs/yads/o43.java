// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.o43: called members only, doing nothing.
package yads;

import android.os.Bundle;

public class o43 {

    public static Object b(Bundle p0) {
        return null;
    }
}

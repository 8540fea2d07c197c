// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.gn1: called members only, doing nothing.
package yads;

import android.os.Bundle;

public class gn1 {

    public static Object a(Bundle p0) {
        return null;
    }
}

// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.um1: called members only, doing nothing.
package yads;

import android.os.Bundle;

public class um1 {

    public static Object a(Bundle p0) {
        return null;
    }
}

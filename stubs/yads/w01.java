// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.w01: called members only, doing nothing.
package yads;

import android.os.Bundle;

public class w01 {

    public static Object b(Bundle p0) {
        return null;
    }
}

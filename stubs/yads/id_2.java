// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.id_2: called members only, doing nothing.
package yads;

import android.content.DialogInterface;

public class id_2 {

    public static void a(DialogInterface p0) {
    }
}

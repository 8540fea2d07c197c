// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.o90: called members only, doing nothing.
package yads;

import android.content.DialogInterface;

public class o90 {

    public static void a(DialogInterface p0, int p1) {
    }

    public static void b(DialogInterface p0, int p1) {
    }
}

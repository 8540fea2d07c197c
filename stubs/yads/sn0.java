// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.sn0: called members only, doing nothing.
package yads;

import android.content.Context;

public class sn0 {

    public static Object a(Context p0) {
        return null;
    }

    public static Object a(tg1 p0) {
        return null;
    }

    public static Object b(Context p0) {
        return null;
    }

    public static Object b(pe0 p0) {
        return null;
    }

    public static Object c(Context p0) {
        return null;
    }

    public static Object d(Context p0) {
        return null;
    }
}

// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.rd0: called members only, doing nothing.
package yads;

import java.util.Map.Entry;

public class rd0 {

    public static boolean a(Entry p0) {
        return false;
    }

    public static boolean a(String p0) {
        return false;
    }
}

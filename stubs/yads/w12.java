// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.w12: called members only, doing nothing.
package yads;

import java.util.List;

public class w12 {

    public static void a(w12 p0, x12 p1) {
    }

    public static void a(w12 p0, w32 p1) {
    }

    public static void a(w12 p0, List p1) {
    }

    public static void a(w12 p0, l4 p1) {
    }
}

// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.od0: called members only, doing nothing.
package yads;

import java.lang.reflect.Constructor;

public class od0 {

    public static Constructor a() {
        return null;
    }

    public static Constructor b() {
        return null;
    }
}

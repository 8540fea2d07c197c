// Stand-in for a shrunk Mintegral SDK settings holder: the ad service is not here, so the settings string it is given goes unused.
package com.mbridge.msdk.setting;

public class i_2 {
    public static void a(String settings, i_2 holder) {
    }
}

// Stand-in for a shrunk Mintegral SDK settings holder: keeps the settings string it is given.
package com.mbridge.msdk.setting;

public class i_2 {
    private String settings;

    public static void a(String settings, i_2 holder) {
        holder.settings = settings;
    }
}

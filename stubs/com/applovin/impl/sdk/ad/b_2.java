// Stand-in for a shrunk ad helper of the AppLovin SDK (com.applovin.impl.sdk.ad.b_2).
package com.applovin.impl.sdk.ad;

import com.applovin.impl.j5_2;

public final class b_2 {
    private b_2() {
    }

    /** Maps a value for an ad; this stand-in hands it on unchanged. */
    public static Object r(e_2 ad, j5_2 value) {
        return value;
    }
}

// Stand-in for Play Billing's shrunk internal logger com.google.android.gms.internal.play_billing.zzc: writes warnings to the log.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class zzc {

    private zzc() {
    }

    public static void zzo(String tag, String message) {
        Log.w(tag, message);
    }
}

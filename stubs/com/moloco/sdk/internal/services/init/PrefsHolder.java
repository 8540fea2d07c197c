// Stand-in for the Moloco SDK's holder of its init cache preferences (com.moloco.sdk.internal.services.init.PrefsHolder).
package com.moloco.sdk.internal.services.init;

import android.content.SharedPreferences;

public final class PrefsHolder {
    public final SharedPreferences prefs;

    public PrefsHolder(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}

/*
 * Handles a database reset in one of two ways chosen by kind: kind 0 blanks the stored session
 * impression key in a private preferences file, and any other kind passes the application to a
 * library reset call.
 */
package app.ads;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import hooks.ResetListener;

import net.pubnative.lite.sdk.HyBid;
import net.pubnative.lite.sdk.db.OnDatabaseResetListener;

public final class SessionResetListener implements ResetListener, OnDatabaseResetListener {
    public final int kind;
    public final Application application;
    public SessionResetListener(Application application, int i) {
        this.kind = i;
        this.application = application;
    }

    @Override
    public final void onDatabaseReset() {
        switch (kind) {
            case 0:
                SharedPreferences.Editor editor = null;
                // A null context or null preferences simply skips the write. The key is
                // overwritten rather than removed, so it is still present in the file afterwards.
                Context appContext = application.getApplicationContext();
                if (appContext != null) {
                    SharedPreferences sharedPref = appContext.getSharedPreferences("session_prefs_reporting", Context.MODE_PRIVATE);
                    if (sharedPref != null) {
                        editor = sharedPref.edit();
                    }
                }

                if (editor != null) {
                    editor.putString("session_impression_key", "").apply();
                }
                break;
            default:
                HyBid.b(application);
                break;
        }
    }
}

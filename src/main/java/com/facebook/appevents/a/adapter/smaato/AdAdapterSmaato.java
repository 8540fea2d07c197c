/*
 * Starts the Smaato SDK for this platform. init stores an IAB TCF GDPR flag in the default shared
 * preferences, builds an HTTPS-only config that logs only errors, and passes it with the id list
 * to SmaatoSdk.init using a stored Application.
 */
package com.facebook.appevents.a.adapter.smaato;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.facebook.appevents.a.adapter.AdPlatformAdapter;
import com.smaato.sdk.core.Config;
import com.smaato.sdk.core.SmaatoSdk;
import com.smaato.sdk.core.log.LogLevel;

public class AdAdapterSmaato extends AdPlatformAdapter {
    @Override
    public void init(Activity _activity, int _adPlatform, String _idsList) {
        super.init(_activity, _adPlatform, _idsList);

        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(_activity);
        SharedPreferences.Editor editor = defaultSharedPreferences.edit();
        // Written before SmaatoSdk.init so the SDK can read it at start-up; under the TCF keys, 0
        // means GDPR does not apply.
        editor.putInt("IABTCF_gdprApplies", 0);
        editor.apply();

        Config config = Config.builder()
                              .setLogLevel(LogLevel.ERROR)
                              .setHttpsOnly(true)
                              .build();

        // The first non-null activity sets the Application, and later calls reuse it; if no
        // activity was ever given, null reaches SmaatoSdk.init.
        if (s_application == null) {
            if (_activity != null) {
                s_application = _activity.getApplication();
            }
        }

        SmaatoSdk.init(s_application, config, _idsList);
    }

    static public  Application s_application = null;
}

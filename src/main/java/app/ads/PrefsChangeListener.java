/*
 * Reacts to shared-preference changes in one of two modes chosen by kind. Kind 0 treats target as
 * a ConsentManager and mirrors privacy-string keys into it; any other kind hands the event to a
 * library object. For consent, the changed key maps to an index, the manager reads the current
 * value from the changed preferences, and a non-empty value is saved while an empty one clears the
 * stored copy. Keys it does not recognize leave idx at -1 and pass through both switches with no
 * effect.
 */
package app.ads;

import android.content.SharedPreferences;
import android.text.TextUtils;

import consent.ConsentManager;

import io.bidmachine.l0_2;

public final class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final int kind;
    public final Object target;
    public PrefsChangeListener(Object consent, int type) {
        this.kind = type;
        this.target = consent;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sp, String key) {
        int idx;
        SharedPreferences prefs;
        switch(kind){
            case 0:
                // A null or empty key returns early, which also keeps a null key away from the
                // string switch, where it would throw a NullPointerException.
                if (TextUtils.isEmpty(key)) {
                    return;
                }

                ConsentManager consent = (ConsentManager) target;
                String val;
                idx = -1;
                // Maps each recognized key to an index from 0 to 4; for example, a change to the
                // TCF TC string key sets idx to 1.
                switch(key) {
                    case "IABConsent_ConsentString":
                        idx = 0;
                        break;
                    case "IABTCF_TCString":
                        idx = 1;
                        break;
                    case "IABUSPrivacy_String":
                        idx = 2;
                        break;
                    case "IABGPP_HDR_GppString":
                        idx = 3;
                        break;
                    case "IABGPP_GppSID":
                        idx = 4;
                        break;
                }

                switch(idx) {
                    // Indexes 0 and 1 both write through saveConsentString to the same slot, so
                    // whichever of the two keys changed last decides the stored consent string.
                    case 0:
                        String tf = consent.readConsentString(sp);
                        if (!TextUtils.isEmpty(tf)) {
                            consent.saveConsentString(tf);
                        } else {
                            consent.clearConsentString();
                        }
                        break;
                    case 1:
                        String ps = consent.readTcString(sp);
                        if (!TextUtils.isEmpty(ps)) {
                            consent.saveConsentString(ps);
                        } else {
                            consent.clearConsentString();
                        }
                        break;
                    case 2:
                        String cf = consent.readUsPrivacyString(sp);
                        if (!TextUtils.isEmpty(cf)) {
                            consent.saveCcpaConsent(cf);
                        } else {
                            // Removing the stored CCPA value locks the manager around reading its
                            // preferences and the removal; apply commits the edit in the
                            // background.
                            synchronized (consent) {
                                prefs = (SharedPreferences) consent.preferences;
                                if (prefs != null) {
                                    prefs.edit().remove("ccpa_consent").apply();
                                }
                            }
                        }
                        break;
                    case 3:
                        // An empty GPP string removes the stored gpp_string entry when the manager
                        // has preferences, and a non-empty one is saved through the manager.
                        val = consent.readGppString(sp);
                        if (TextUtils.isEmpty(val)) {
                            prefs = (SharedPreferences) consent.preferences;
                            if (prefs != null) {
                                prefs.edit().remove("gpp_string").apply();
                            }
                        } else {
                            consent.saveGppString(val);
                        }
                        break;
                    case 4:
                        // Section IDs are written straight into the manager's preferences under
                        // gpp_id rather than through a manager method, and null preferences turn
                        // both branches into no-ops.
                        val = consent.readGppSid(sp);
                        prefs = (SharedPreferences) consent.preferences;
                        if (TextUtils.isEmpty(val)) {
                            if (prefs != null) {
                                prefs.edit().remove("gpp_id").apply();
                            }
                        } else if (prefs != null) {
                            prefs.edit().putString("gpp_id", val).apply();
                        }
                        break;
                }
                break;
            // Any kind other than 0 passes the raw preferences and key unchanged to the library
            // handler.
            default:
                ((l0_2) target).a(sp, key);
                break;
        }
    }
}

package consent;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import logging.Logger2;

/**
 * The consent info is up to date: kind 0 (the game's manual request) shows the privacy options
 * form, kind 1 (the automatic one) shows the consent form where consent is required. The callback
 * hears the form's dismissal.
 */
public final class ConsentSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    private final ConsentManager consentManager;
    private final ConsentForm.OnConsentFormDismissedListener callback;
    private final int kind;

    public ConsentSuccessListener(ConsentManager consentManager, ConsentForm.OnConsentFormDismissedListener callback, int kind) {
        this.consentManager = consentManager;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // Written only with debug logging on, like every Logger2.log line.
        Logger2.log("Consent info updated, status " + consentManager.consentInformation.getConsentStatus() + ", kind " + kind);
        // Only 0 takes the privacy options path; every other value, not just 1, goes to the
        // consent form.
        if (kind == 0) {
            UserMessagingPlatform.showPrivacyOptionsForm(consentManager.activity, callback);
        } else {
            // Shows a form only when the updated status calls for one; otherwise the callback is
            // told at once.
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(consentManager.activity, callback);
        }
    }
}

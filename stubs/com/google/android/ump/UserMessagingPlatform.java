// Stand-in for Google's User Messaging Platform (UMP): shows the consent form where consent is required; no one answers it here, so it is dismissed at once.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public class UserMessagingPlatform {
    private static final ConsentInformation consentInformation = new ConsentInformation();

    public static ConsentInformation getConsentInformation(Context context) {
        return consentInformation;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        if (consentInformation.consentStatus == ConsentInformation.REQUIRED) {
            consentInformation.consentStatus = ConsentInformation.OBTAINED;
        }
        listener.onConsentFormDismissed(null);
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        if (consentInformation.consentStatus == ConsentInformation.UNKNOWN) {
            listener.onConsentFormDismissed(new FormError("Privacy options form is not available: consent info was not updated."));
            return;
        }
        // No form is shown here. UMP would show the privacy options form.
        listener.onConsentFormDismissed(null);
    }
}

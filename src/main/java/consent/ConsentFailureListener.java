/*
 * Handles a failed UMP consent info update by logging the error together with this listener's kind
 * and then passing the FormError to the dismissal callback, so the caller receives a failure
 * through the same method it uses for a dismissed form.
 */
package consent;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import logging.Logger2;

/**
 * The consent info update failed: no form is shown, and the callback hears the error.
 */
public final class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    private final ConsentForm.OnConsentFormDismissedListener callback;
    private final int kind;

    public ConsentFailureListener(ConsentManager consentManager, ConsentForm.OnConsentFormDismissedListener callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        Logger2.error("Consent info update failed (kind " + kind + "): " + formError.getMessage());
        // The callback gets the FormError itself, the same type a dismissed form reports.
        callback.onConsentFormDismissed(formError);
    }
}

// Stand-in for Google's User Messaging Platform (UMP): the consent state; an update decides from the device's region whether consent is required.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ConsentInformation {
    public static final int UNKNOWN = 0;
    public static final int NOT_REQUIRED = 1;
    public static final int REQUIRED = 2;
    public static final int OBTAINED = 3;

    /** The EEA, the UK and Switzerland: the regions where consent is required. */
    private static final List<String> CONSENT_REGIONS = Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IS", "IE", "IT", "LV", "LI",
            "LT", "LU", "MT", "NL", "NO", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "GB", "CH");

    int consentStatus = UNKNOWN;

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity == null || params == null) {
                onFailure.onConsentInfoUpdateFailure(new FormError("Activity and parameters are required."));
                return;
            }
            if (consentStatus != OBTAINED) {
                // Decides from the default locale's country, not from the UMP server as the SDK
                // does; for example, locale en_GB gives REQUIRED wherever the device is, unless
                // the status is already OBTAINED.
                consentStatus = CONSENT_REGIONS.contains(Locale.getDefault().getCountry()) ? REQUIRED : NOT_REQUIRED;
            }
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }

    public int getConsentStatus() { return consentStatus; }
}

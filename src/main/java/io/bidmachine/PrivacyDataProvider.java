/*
 * Holds privacy settings and resolves each one against the SDK's PrivacyConfig, preferring the
 * local value, then the server-side value, then the default, before writing the results into a
 * User protobuf builder. isGdpr and isConsentRequired use the same precedence to decide whether
 * GDPR applies and whether a consent string is still missing.
 */
package io.bidmachine;

import android.os.Handler;
import android.text.TextUtils;

import ads.ThreadUtils;

import io.bidmachine.protobuf.sdk.User;

import java.util.List;

import model.PrivacySource;

public final class PrivacyDataProvider implements PrivacySource {

    public Boolean gdpr;
    public Boolean coppa;
    public Boolean consentGiven;

    public String consent;
    public String ccpa;
    public String gpp;

    public List gppSids;

    public final void applyToBuilder(User.Builder builder) {
        builder.setCoppa(isCoppa());
        builder.setGdpr(isGdpr());
        PrivacyConfig privacyConfig = SdkInstance.get().privacyConfig;
        // An empty or unresolved consent falls back to the consentGiven flag: true gives "1",
        // while false or null gives "0", so a consent is always set.
        String consent = getConsent(this.consent, privacyConfig.serverSideConsent, privacyConfig.defaultConsent);
        if (TextUtils.isEmpty(consent)) {
            consent = consentGiven != null && consentGiven ? "1" : "0";
        }
        builder.setConsent(consent);

        // ccpa, gpp and gpp sids take only the local value or the config value, with no default
        // tier, and stay unset on the builder when empty.
        String ccpa = this.ccpa != null
                ? this.ccpa
                : SdkInstance.get().privacyConfig.ccpa;
        if (!TextUtils.isEmpty(ccpa)) {
            builder.setCcpa(ccpa);
        }
        String gpp = this.gpp != null
                ? this.gpp
                : SdkInstance.get().privacyConfig.gpp;
        if (!TextUtils.isEmpty(gpp)) {
            builder.setGpp(gpp);
        }
        List gppSids = this.gppSids != null
                ? this.gppSids
                : SdkInstance.get().privacyConfig.gppSids;
        if (!ThreadUtils.isEmpty(gppSids)) {
            builder.addAllGppSid(gppSids);
        }
    }

    public final boolean isCoppa() {
        return coppa != null && coppa;
    }

    /**
     * Consent is required only when GDPR applies, consentGiven is not true, and no consent string
     * resolves from the local, server-side or default values.
     */
    public final boolean isConsentRequired() {
        if (isGdpr() && (consentGiven == null || !consentGiven)) {
            PrivacyConfig privacyConfig = SdkInstance.get().privacyConfig;
            String resultString = getConsent(consent, privacyConfig.serverSideConsent, privacyConfig.defaultConsent);
            return TextUtils.isEmpty(resultString);
        }
        return false;
    }

    public final boolean isGdpr() {
        PrivacyConfig privacyConfig = SdkInstance.get().privacyConfig;
        // reading the field makes sure ThreadUtils is initialized
        Handler handler = ThreadUtils.handler;
        // A null at every level counts as false, so GDPR does not apply unless some level sets it.
        Boolean gdpr = this.gdpr != null
                ? this.gdpr
                : (privacyConfig.serverSideGdpr != null ? privacyConfig.serverSideGdpr : privacyConfig.defaultGdpr);
        return gdpr != null && gdpr;
    }

    private static String getConsent(String privacyDataConsent,
                                     String serverSideConsent,
                                     String defaultConsent) {
        // reading the field makes sure ThreadUtils is initialized
        Handler handler = ThreadUtils.handler;
        return privacyDataConsent != null
                ? privacyDataConsent
                : (serverSideConsent != null ? serverSideConsent : defaultConsent);
    }

}

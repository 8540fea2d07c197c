/*
 * Checks how privacy fields reach the bid request's User message. Values set on the provider win
 * over server-side values, which in turn win over defaults in the shared PrivacyConfig. Under
 * GDPR, consent stays required until a consent flag or any consent string is known. The config
 * belongs to the SDK singleton, so every field is reset to null after each test.
 */
package io.bidmachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.bidmachine.protobuf.sdk.User;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyDataProviderTest {
    /**
     * This is the SDK singleton's config, so fields set here affect every provider created later
     * in the same test.
     */
    private final PrivacyConfig config = SdkInstance.get().privacyConfig;

    @After
    public void clearConfig() {
        config.serverSideGdpr = null;
        config.defaultGdpr = null;
        config.serverSideConsent = null;
        config.defaultConsent = null;
        config.ccpa = null;
        config.gpp = null;
        config.gppSids = null;
    }

    @Test
    public void publisherValuesComeBeforeServerAndDefaults() {
        config.defaultGdpr = false;
        config.serverSideGdpr = true;
        config.defaultConsent = "default";
        config.serverSideConsent = "server";
        config.ccpa = "1YNN";
        config.gppSids = Arrays.asList(2, 7);
        PrivacyDataProvider provider = new PrivacyDataProvider();
        // The publisher's "publisher" should beat both the server's "server" and the default
        // "default".
        provider.consent = "publisher";

        User.Builder builder = User.newBuilder();
        provider.applyToBuilder(builder);
        User user = builder.build();

        // The result is true because the server-side true beats the default false, and the
        // provider itself sets no gdpr value.
        assertTrue(user.getGdpr());
        assertEquals("publisher", user.getConsent());
        assertEquals("1YNN", user.getCcpa());
        assertEquals(Arrays.asList(2, 7), user.getGppSidList());

        provider.gdpr = false;
        // A value set on the provider itself overrides the server-side true.
        assertFalse(provider.isGdpr());
    }

    @Test
    public void consentIsRequiredUnderGdprUntilOneIsKnown() {
        config.serverSideGdpr = true;
        PrivacyDataProvider provider = new PrivacyDataProvider();
        assertTrue(provider.isConsentRequired());

        User.Builder builder = User.newBuilder();
        provider.applyToBuilder(builder);
        // With GDPR on and no consent known, the builder receives the string "0".
        assertEquals("0", builder.build().getConsent());

        provider.consentGiven = true;
        assertFalse(provider.isConsentRequired());

        provider.consentGiven = null;
        config.defaultConsent = "stored";
        // A stored default consent string is enough on its own to lift the requirement, even with
        // consentGiven null.
        assertFalse(provider.isConsentRequired());
    }
}

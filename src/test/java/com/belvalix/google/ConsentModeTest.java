/*
 * Checks that RedFirebaseAnalytics.updateConsentMode reads the TCF purpose-consent string from the
 * default shared preferences and sets the four Firebase consent types from it. It then checks that
 * a new string changes the result on a second call.
 */
package com.belvalix.google;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus;
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import shadows.ShadowCallNative;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCallNative.class)
public class ConsentModeTest {
    @Test
    public void consentFollowsTheTcfPurposeString() {
        // setup runs onCreate, which calls RedFirebaseAnalytics.init with this activity before any
        // consent update.
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Purposes 1 and 4 granted; 7 and 11 missing or refused; a string too short counts as refused.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString("IABTCF_PurposeConsents", "1001000").apply();

        RedFirebaseAnalytics.updateConsentMode();

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
        assertEquals(ConsentStatus.GRANTED, analytics.consent.get(ConsentType.ANALYTICS_STORAGE));
        assertEquals(ConsentStatus.DENIED, analytics.consent.get(ConsentType.AD_STORAGE));
        assertEquals(ConsentStatus.DENIED, analytics.consent.get(ConsentType.AD_USER_DATA));
        // Personalization needs purposes 3 and 4 both.
        assertEquals(ConsentStatus.DENIED, analytics.consent.get(ConsentType.AD_PERSONALIZATION));

        // The character at index n-1 stands for purpose n, so in "0011" indexes 2 and 3 grant
        // purposes 3 and 4 together, and personalization becomes granted.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString("IABTCF_PurposeConsents", "0011").apply();
        RedFirebaseAnalytics.updateConsentMode();
        // The same FirebaseAnalytics instance is read again, so the second update changes the map
        // that this instance holds.
        assertEquals(ConsentStatus.GRANTED, analytics.consent.get(ConsentType.AD_PERSONALIZATION));
    }
}

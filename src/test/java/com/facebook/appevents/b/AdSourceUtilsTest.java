/*
 * Checks how install and campaign sources reach the engine. These are the advertising id at
 * activity start, the deferred app link, the Play install referrer, and the Facebook or Instagram
 * referrer providers, whose payload is encrypted with AES-GCM. Before each test, the static engine
 * and Facebook flags in AdSourceUtils are reset by reflection and the call record is cleared.
 * After each test, the system properties that feed the link and the referrer are cleared. Helpers
 * build an encrypted referrer the way a provider returns it, and install a content provider that
 * answers with that one row, so decryption and provider order are checked end to end.
 */
package com.facebook.appevents.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import app.ads4.FacebookInitCallback;
import app.network.AdIdStore;

import com.android.installreferrer.api.InstallReferrerClient;
import com.belvalix.libbulldog.R;
import com.facebook.applinks.AppLinkData;

import app.facebook.FacebookBridge;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import logging.Logger2;

import org.cocos2dx.cpp.AppActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import shadows.NativeCalls;
import shadows.ShadowAdSourceUtils;
import shadows.ShadowCallNative;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowAdSourceUtils.class, ShadowCallNative.class})
public class AdSourceUtilsTest {
    // Authorities of the two apps' referrer providers. The provider test installs Instagram's
    // first and Facebook's second.
    private static final String FACEBOOK = "com.facebook.katana.provider.InstallReferrerProvider";
    private static final String INSTAGRAM = "com.instagram.contentprovider.InstallReferrerProvider";

    @Before
    public void engineNotStarted() throws Exception {
        // AdSourceUtils keeps the engine's state in statics, which outlive a test
        Field ready = AdSourceUtils.class.getDeclaredField("_isCocosEngineReady");
        ready.setAccessible(true);
        // Marks the engine as not ready, so each test starts from the state before the engine has
        // called in.
        ready.set(null, false);
        for (String side : new String[] {"_isFacebookApiCalled_java", "_isFacebookApiCalled_cocos"}) {
            Field called = AdSourceUtils.class.getDeclaredField(side);
            called.setAccessible(true);
            // Neither side has asked for the Facebook API yet. The deferred link is delivered only
            // once both have asked.
            called.set(null, false);
        }
        NativeCalls.calls.clear();
    }

    @After
    public void clearSettings() {
        System.clearProperty(AppLinkData.TARGET_URL_PROPERTY);
        System.clearProperty(InstallReferrerClient.REFERRER_PROPERTY);
    }

    @Test
    public void activityStartStoresTheAdIdForTheEngine() {
        AdSourceUtils.requestGoogleReferrerBroadcast();
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        NativeCalls.await("AdSourceUtils.nativeSendLog");
        // The S2S call must also have been heard by the time the log arrives.
        assertTrue(NativeCalls.last("AdSourceUtils.nativeCallS2S") != null);
        // No advertising id here: the id kept in AdIdStore stands in, hashed, in the engine's file
        assertEquals(Logger2.hash(AdIdStore.uuid),
                activity.getSharedPreferences("Cocos2dxPrefsFile", 0).getString("adsource_idfa", null));
    }

    @Test
    public void deferredAppLinkReachesTheEngineOnceBothSidesCalled() {
        // The target URL contains quote characters; the engine hears room/42 with them removed.
        System.setProperty(AppLinkData.TARGET_URL_PROPERTY, "room/\"42'");
        AdSourceUtils.callFacebookApi_cocos();
        // Only the engine side has called, so nothing is delivered yet.
        assertNull(NativeCalls.last("AdSourceUtils.receiveFacebookApi"));
        // The app's start initialises the Facebook SDK, whose callback is the Java side
        FacebookBridge.initialized = false;
        Robolectric.buildActivity(AppActivity.class).setup();
        assertEquals("AdSourceUtils.receiveFacebookApi [room/42]", NativeCalls.last("AdSourceUtils.receiveFacebookApi"));

        // The next fetch needs both sides again; with no deferred link the engine hears "null"
        System.clearProperty(AppLinkData.TARGET_URL_PROPERTY);
        // Only the Java side has called since the delivery, so the count stays at one.
        new FacebookInitCallback().onInitialized();
        assertEquals(1, NativeCalls.calls.stream().filter(c -> c.startsWith("AdSourceUtils.receiveFacebookApi")).count());
        AdSourceUtils.callFacebookApi_cocos();
        // With the property cleared, the engine hears the string null.
        assertEquals("AdSourceUtils.receiveFacebookApi [null]", NativeCalls.last("AdSourceUtils.receiveFacebookApi"));
    }

    @Test
    public void playInstallReferrerReachesTheEngine() {
        AdSourceUtils.init(Robolectric.buildActivity(AppActivity.class).setup().get());
        // The single and double quotes in the referrer are stripped, which leaves utm_term=ab.
        System.setProperty(InstallReferrerClient.REFERRER_PROPERTY, "utm_source=google-play&utm_term='a\"b'");

        AdSourceUtils.callGoogleReferrerApi();

        assertEquals("AdSourceUtils.receiveGoogleReferrerApi [utm_source=google-play&utm_term=ab]",
                NativeCalls.await("AdSourceUtils.receiveGoogleReferrerApi"));
    }

    @Test
    public void facebookProviderCampaignReachesTheEngineBeforeInstagrams() throws Exception {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // The decryption key is an app string resource, and both referrers below are encrypted
        // with it.
        String key = activity.getString(R.string.facebook_referral_key);
        installProvider(INSTAGRAM, encryptedReferrer(key, "{\"campaign_id\":\"77\",\"campaign_group_name\":\"Reels\"}"));
        AdSourceUtils.init(activity);

        AdSourceUtils.callFacebookContentProvider();
        assertEquals("AdSourceUtils.receiveFacebookContentProvider [77, Reels]",
                NativeCalls.await("AdSourceUtils.receiveFacebookContentProvider"));

        // With the Facebook app there too, its provider is read first
        installProvider(FACEBOOK, encryptedReferrer(key, "{\"campaign_id\":\"1234\",\"campaign_group_name\":\"Spring\"}"));
        // Cleared so that the await below matches this second answer and not the first.
        NativeCalls.calls.clear();
        AdSourceUtils.callFacebookContentProvider();
        assertEquals("AdSourceUtils.receiveFacebookContentProvider [1234, Spring]",
                NativeCalls.await("AdSourceUtils.receiveFacebookContentProvider"));
    }

    @Test
    public void decryptionRejectsAWrongKeyTamperedDataAndBadKeyLength() throws Exception {
        // A 16-byte AES key and a 12-byte GCM nonce, each written as hex.
        String key = "000102030405060708090a0b0c0d0e0f";
        String nonce = "00112233445566778899aabb";
        String data = encrypt(key, nonce, "{\"campaign_id\":\"5\"}");
        // Round trip; decrypt takes its arguments in the order data, nonce, key.
        assertEquals("{\"campaign_id\":\"5\"}", FacebookReferralDecryptionUtils.decrypt(data, nonce, key));

        // Flips the first hex digit, so the first ciphertext byte changes and the GCM tag no
        // longer matches.
        String tampered = (data.charAt(0) == '0' ? "1" : "0") + data.substring(1);
        for (String[] bad : new String[][] {
                {data, nonce, "0f0e0d0c0b0a09080706050403020100"}, {tampered, nonce, key}, {data, nonce, "0001"}}) {
            try {
                FacebookReferralDecryptionUtils.decrypt(bad[0], bad[1], bad[2]);
                // Reached only if decrypt returned. fail throws an AssertionError, which is not an
                // Exception, so the catch below does not swallow it.
                fail("decrypted with " + bad[2]);
            } catch (Exception e) {
                assertEquals("Decryption failed", e.getMessage());
            }
        }
    }

    /** The provider's install_referrer: a query string whose utm_content carries the encrypted source. */
    private static String encryptedReferrer(String key, String campaign) throws Exception {
        // A fresh random 12-byte nonce for each referrer, hex-encoded to 24 characters.
        byte[] nonceBytes = new byte[12];
        new SecureRandom().nextBytes(nonceBytes);
        StringBuilder nonce = new StringBuilder();
        for (byte b : nonceBytes) {
            // b & 0xff gives the unsigned value from 0 to 255, so -1 prints as ff.
            nonce.append(String.format("%02x", b & 0xff));
        }
        // The JSON nests the hex ciphertext and its nonce under source, and the whole string is
        // URL-encoded into utm_content.
        String content = "{\"source\":{\"data\":\"" + encrypt(key, nonce.toString(), campaign)
                + "\",\"nonce\":\"" + nonce + "\"}}";
        return "utm_source=apps.facebook.com&utm_content=" + URLEncoder.encode(content, "UTF-8");
    }

    private static String encrypt(String key, String nonce, String text) throws Exception {
        // GCM with a 128-bit tag. doFinal appends the tag to the ciphertext, so the hex covers
        // both, and a change to either one fails decryption.
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The key and nonce are parsed with the same hex helper that the decryption code offers.
        cipher.init(Cipher.ENCRYPT_MODE,
                new SecretKeySpec(FacebookReferralDecryptionUtils.hexStringToByteArray(key), "AES"),
                new GCMParameterSpec(128, FacebookReferralDecryptionUtils.hexStringToByteArray(nonce)));
        StringBuilder hex = new StringBuilder();
        for (byte b : cipher.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    /** Another app's install-referrer provider, answering with one row. */
    private static void installProvider(String authority, String installReferrer) {
        ProviderInfo info = new ProviderInfo();
        info.authority = authority;
        info.name = ReferrerProvider.class.getName();
        info.packageName = authority;
        // Robolectric creates the provider under this authority, and addOrUpdateProvider also
        // lists it in the package manager, so lookups by authority find it.
        ReferrerProvider provider = Robolectric.buildContentProvider(ReferrerProvider.class).create(info).get();
        // Set after creation; the row that query returns reads this field.
        provider.installReferrer = installReferrer;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateProvider(info);
    }

    public static class ReferrerProvider extends ContentProvider {
        String installReferrer;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // One row in the caller's projection order: the referrer, then 0, then the current
            // time. MatrixCursor rejects a row whose length differs from the projection, so the
            // caller must ask for exactly three columns.
            cursor.addRow(new Object[] {installReferrer, 0, System.currentTimeMillis()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Read-only: this and the remaining methods return null or 0, and nothing is changed.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}

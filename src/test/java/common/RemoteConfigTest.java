/*
 * Fetching and activating remote config tells the native engine the fetch is complete, and the
 * typed getters then return the values published through a system property. A key that was never
 * published reads as false, zero or an empty string. The property is cleared after each test so
 * its values do not reach later tests.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.cocos2dx.cpp.AppActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import configfetch.ConfigFetcher;
import shadows.NativeCalls;
import shadows.ShadowCallNative;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCallNative.class)
public class RemoteConfigTest {
    @After
    public void tearDown() {
        System.clearProperty(ConfigFetcher.VALUES_PROPERTY);
    }

    @Test
    public void fetchAndActivateAnswersTheEngineAndServesThePublishedValues() {
        System.setProperty(ConfigFetcher.VALUES_PROPERTY,
                "{\"ads_enabled\":true,\"reward_scale\":1.5,\"max_level\":120,\"theme\":\"spring\"}");
        Robolectric.buildActivity(AppActivity.class).setup();
        // Drops the calls recorded while the activity started, so the contains check below only
        // sees what the fetch produced.
        NativeCalls.calls.clear();

        platform.remoteConfigFetchAndActivate();
        // Runs whatever the fetch left queued on the main thread before the results are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(NativeCalls.calls.contains("CallNative.nativeRemoteConfigFetchComplete []"));
        assertEquals(Boolean.TRUE, platform.getGoogleRemoteConfigBool("ads_enabled"));
        assertEquals(1.5d, platform.getGoogleRemoteConfigDouble("reward_scale"), 0d);
        assertEquals(Long.valueOf(120L), platform.getGoogleRemoteConfigLong("max_level"));
        assertEquals("spring", platform.getGoogleRemoteConfigString("theme"));
        // An unknown key does not throw: each getter falls back to its type's empty value, as the
        // four assertions below show.
        assertEquals(Boolean.FALSE, platform.getGoogleRemoteConfigBool("unknown"));
        assertEquals(0d, platform.getGoogleRemoteConfigDouble("unknown"), 0d);
        assertEquals(Long.valueOf(0L), platform.getGoogleRemoteConfigLong("unknown"));
        assertEquals("", platform.getGoogleRemoteConfigString("unknown"));
    }
}

package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import sdk.RemoteConfigHolder;
import shadows.NativeCalls;
import shadows.ShadowCallNative;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCallNative.class)
public class RemoteConfigTest {
    @Test
    public void fetchAndActivateAnswersTheEngineAndServesTheDefaults() {
        Robolectric.buildActivity(AppActivity.class).setup();
        assertNotNull(RemoteConfigHolder.configHolder);
        Map<String, Object> defaults = new HashMap<>();
        defaults.put("ads_enabled", true);
        defaults.put("reward_scale", 1.5d);
        defaults.put("max_level", 120L);
        defaults.put("theme", "spring");
        RemoteConfigHolder.configHolder.setDefaultsAsync(defaults);
        NativeCalls.calls.clear();

        platform.remoteConfigFetchAndActivate();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(NativeCalls.calls.contains("CallNative.nativeRemoteConfigFetchComplete []"));
        assertEquals(Boolean.TRUE, platform.getGoogleRemoteConfigBool("ads_enabled"));
        assertEquals(1.5d, platform.getGoogleRemoteConfigDouble("reward_scale"), 0d);
        assertEquals(Long.valueOf(120L), platform.getGoogleRemoteConfigLong("max_level"));
        assertEquals("spring", platform.getGoogleRemoteConfigString("theme"));
        assertEquals("", platform.getGoogleRemoteConfigString("unknown"));
    }
}

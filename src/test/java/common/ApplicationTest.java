/*
 * Checks that the application under Robolectric is an AppApplication whose manifest names the
 * cocos2dcpp native library. It also checks that trimming memory after the game has launched sends
 * the engine one applicationEnterBackground message, and that the message is sent again once the
 * activity has resumed.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.AppApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import shadows.NativeCalls;
import shadows.ShadowCallNative;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCallNative.class)
public class ApplicationTest {

    @Test
    public void theAppTellsTheEngineWhenItGoesToTheBackground() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof AppApplication);
        ApplicationInfo info = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
        assertEquals("cocos2dcpp", info.metaData.getString("android.app.lib_name"));

        platform.setGameLaunchFinished();
        // Clearing the recorded calls leaves only the calls made by the trims below to count.
        NativeCalls.calls.clear();
        application.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        // A second trim while the app is still in the background adds no message, even at a deeper
        // level, so the count below stays 1.
        application.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE);
        assertEquals(1, NativeCalls.calls.size());
        assertEquals("CallNative.nativeSendMessage2Cpp [applicationEnterBackground, ]", NativeCalls.last("CallNative.nativeSendMessage2Cpp"));

        // Once the game's activity resumes, the next trip to the background is told again.
        Robolectric.buildActivity(AppActivity.class).setup();
        NativeCalls.calls.clear();
        application.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        // The message carries the event name and an empty second argument.
        assertEquals("CallNative.nativeSendMessage2Cpp [applicationEnterBackground, ]", NativeCalls.last("CallNative.nativeSendMessage2Cpp"));
    }
}

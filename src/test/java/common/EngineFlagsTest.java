package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;

import logging.Logger2;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import shadows.NativeCalls;
import shadows.ShadowCallNative;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCallNative.class)
public class EngineFlagsTest {
    @Test
    public void flagsReachTheEngineSide() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        platform.setLogMode(true);
        assertTrue(Logger2.debugEnabled);
        platform.setLogMode(false);
        assertFalse(Logger2.debugEnabled);

        platform.setMultipleTouchEnabled(false);
        assertFalse((Boolean) ReflectionHelpers.getStaticField(Cocos2dxHelper.class, "sMultipleTouchEnabled"));
        platform.setMultipleTouchEnabled(true);
        assertTrue((Boolean) ReflectionHelpers.getStaticField(Cocos2dxHelper.class, "sMultipleTouchEnabled"));

        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        shadowOf(audio).setIsMusicActive(true);
        assertTrue(platform.is3rdAppMusicPlaying());
        shadowOf(audio).setIsMusicActive(false);
        assertFalse(platform.is3rdAppMusicPlaying());
    }

    @Test
    public void messagesWaitForTheGameLaunch() {
        Robolectric.buildActivity(AppActivity.class).setup();
        platform.mIsGameLaunchFinished = false;
        NativeCalls.calls.clear();

        platform.SendMessage2Cpp("early", "1");
        assertNull(NativeCalls.last("CallNative.nativeSendMessage2Cpp [early"));
        platform.setGameLaunchFinished();
        platform.SendMessage2Cpp("late", "2");
        assertEquals("CallNative.nativeSendMessage2Cpp [late, 2]", NativeCalls.last("CallNative.nativeSendMessage2Cpp"));
    }
}

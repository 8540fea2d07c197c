/*
 * Checks that SendMessage2Cpp holds back messages until setGameLaunchFinished has been called, and
 * forwards them afterwards.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import shadows.NativeCalls;
import shadows.ShadowCallNative;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCallNative.class)
public class EngineFlagsTest {
    @Test
    public void messagesWaitForTheGameLaunch() {
        Robolectric.buildActivity(AppActivity.class).setup();
        // The flag persists across activity setups, so it is reset after setup to give the test a
        // known not-launched start whatever startup did.
        platform.mIsGameLaunchFinished = false;
        NativeCalls.calls.clear();

        platform.SendMessage2Cpp("early", "1");
        // "early" is sent while the flag is false, and no native call is recorded for it.
        assertNull(NativeCalls.last("CallNative.nativeSendMessage2Cpp [early"));
        platform.setGameLaunchFinished();
        platform.SendMessage2Cpp("late", "2");
        assertEquals("CallNative.nativeSendMessage2Cpp [late, 2]", NativeCalls.last("CallNative.nativeSendMessage2Cpp"));
    }
}

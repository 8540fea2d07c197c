/*
 * Sends a connectivity broadcast to the running activity and checks that it reaches the engine as
 * a NetworkOnChange message with value 1.
 */
package common;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.ConnectivityManager;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import shadows.NativeCalls;
import shadows.ShadowCallNative;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCallNative.class)
public class ConnectivityTest {
    private AppActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Marks the launch as finished so SendMessage2Cpp forwards messages instead of holding
        // them back, as EngineFlagsTest shows.
        platform.setGameLaunchFinished();
        NativeCalls.calls.clear();
    }

    @Test
    public void aNetworkChangeReachesTheEngine() {
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // await waits for a matching call to be recorded, rather than requiring one to exist
        // already as last does.
        assertEquals("CallNative.nativeSendMessage2Cpp [NetworkOnChange, 1]", NativeCalls.await("CallNative.nativeSendMessage2Cpp [NetworkOnChange"));
    }
}

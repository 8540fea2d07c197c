package common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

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
        platform.setGameLaunchFinished();
        NativeCalls.calls.clear();
    }

    @Test
    public void aNetworkChangeReachesTheEngine() throws Exception {
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        for (int i = 0; i < 100 && NativeCalls.last("CallNative.nativeSendMessage2Cpp [NetworkOnChange") == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("CallNative.nativeSendMessage2Cpp [NetworkOnChange, 1]", NativeCalls.last("CallNative.nativeSendMessage2Cpp [NetworkOnChange"));
    }
}

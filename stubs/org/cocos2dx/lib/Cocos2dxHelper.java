// Stand-in for the Cocos2d-x engine's helper (org.cocos2dx.lib.Cocos2dxHelper): the engine and its GL
// thread are not here, so GL-thread work runs on the activity's UI thread.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

public class Cocos2dxHelper {
    private static Activity sActivity = null;

    public static void init(Activity activity) {
        sActivity = activity;
    }

    public static Activity getActivity() {
        return sActivity;
    }

    public static void runOnGLThread(Runnable runnable) {
        sActivity.runOnUiThread(runnable);
    }

    public static boolean is3rdAppMusicPlaying() {
        AudioManager audioManager = (AudioManager) sActivity.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.isMusicActive();
    }

    public static void setMultipleTouchEnabled(boolean enabled) {
    }
}

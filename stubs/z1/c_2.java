// Stand-in for the shrunk internal z1.c_2, static helpers the shrinker merged: b is AndroidX Emoji2's default config
// factory and hands on to the served DefaultEmojiCompatConfig, which answers null when the device has no emoji font
// provider; f makes an empty base payload for a metric report.
package z1;

import android.content.Context;

import androidx.emoji2.text.DefaultEmojiCompatConfig;

import org.json.JSONObject;

public class c_2 {

    public static q_2 b(Context context) {
        return DefaultEmojiCompatConfig.create(context) == null ? null : new q_2();
    }

    public static JSONObject f() {
        return new JSONObject();
    }
}

// Stand-in for AndroidX Emoji2's shrunk internal z1.c_2 (the default config factory): hands on to the served
// DefaultEmojiCompatConfig, which answers null when the device has no emoji font provider.
package z1;

import android.content.Context;

import androidx.emoji2.text.DefaultEmojiCompatConfig;

public class c_2 {

    public static q_2 b(Context context) {
        return DefaultEmojiCompatConfig.create(context) == null ? null : new q_2();
    }
}

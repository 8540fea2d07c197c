/*
 * Each call creates a new MediaPlayer bound to the given Context, and the caller must release it.
 */
package ads.dispatch;

import android.content.Context;
import android.media.MediaPlayer;

public abstract class MediaPlayerFactory {

    public static MediaPlayer createPlayer(Context context)
    {
        return new MediaPlayer(context);
    }
}

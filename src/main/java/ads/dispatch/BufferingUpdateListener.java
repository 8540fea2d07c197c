/*
 * Passes each MediaPlayer buffering update, with the player and its percentage, on to dn.a
 * together with the stored target.
 */
package ads.dispatch;

import android.media.MediaPlayer;

import com.inmobi.media.dn;
import com.inmobi.media.t9_2;
import com.inmobi.media.u9_2;

public final class BufferingUpdateListener implements MediaPlayer.OnBufferingUpdateListener {
    public final t9_2 target;

    /**
     * The parameter is typed u9_2 but is stored in a t9_2 field, so the assignment relies on u9_2
     * being assignable to t9_2.
     */
    public BufferingUpdateListener(u9_2 target) {
        this.target = target;
    }

    @Override
    public final void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
        dn.a(this.target, mediaPlayer, i);
    }
}

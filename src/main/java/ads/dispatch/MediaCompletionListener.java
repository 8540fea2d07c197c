/*
 * A completion listener that passes the finished MediaPlayer and a stored target to either wn.a or
 * c1_2.a.
 */
package ads.dispatch;

import android.media.MediaPlayer;

import com.chartboost.sdk.impl.c1_2;
import com.inmobi.media.wn;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    /**
     * The field is declared as Object because its real type depends on kind: wn for kind 0 and
     * c1_2 otherwise. A mismatch throws ClassCastException when playback completes.
     */
    public final Object target;
    public final int kind;

    public MediaCompletionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.kind) {
            case 0:
                wn.a((wn) this.target, mediaPlayer);
                return;
            default:
                c1_2.a((c1_2) this.target, mediaPlayer);
                return;
        }
    }
}

/*
 * Completion listener that, in mode 0, logs under the f_2 tag b and hands completion to the static
 * f_2.w, the same routine the playback tracker calls on a detected hang. Any other mode forwards
 * completion to a PlayerHost.
 */
package ui;

import ad.vast.VastLogger;

import android.media.MediaPlayer;

import io.bidmachine.iab.vast.activity.f_2;

import player.PlayerHost;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final int mode;
    public final Object target;

    public CompletionListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.mode) {
            case 0:
                f_2 activity = (f_2) this.target;
                VastLogger.debug(activity.b, "MediaPlayer - onCompletion");
                f_2.w(activity);
                return;
            default:
                ((PlayerHost) this.target).handleCompletion();
                return;
        }
    }
}

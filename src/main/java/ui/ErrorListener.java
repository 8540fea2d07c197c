/*
 * MediaPlayer error listener. Mode 0 turns the what/extra codes into a VastError for an f_2. Any
 * other mode routes an AdErrorMessage according to the PlayerHost's progress.
 */
package ui;

import ad.vast.VastLogger;

import android.media.MediaPlayer;

import app.message.model.AdErrorMessage;

import app.core3.CallbackHolder;

import app.suspend.tasks.KeyBuilder;

import errors.VastError;

import io.bidmachine.iab.vast.activity.f_2;

import player.PlayerHost;

import playback.PlayerCallbacks;

import reporting.ErrorReporter;

public final class ErrorListener implements MediaPlayer.OnErrorListener {
    public final int mode;
    public final Object target;

    public ErrorListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        switch (this.mode) {
            case 0:
                f_2 activity = (f_2) this.target;
                StringBuilder sb = new StringBuilder("MediaPlayer - onError: what - ");
                sb.append(i);
                sb.append(", extra - ");
                sb.append(i2);
                // For what 1 and extra -1004, the message reads "MediaPlayer - onError: what - 1,
                // extra - -1004".
                activity.p(VastError.create(sb.toString()));
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // its completion listener.
                return true;
            default:
                PlayerCallbacks playerCallbacks = (PlayerHost) this.target;
                AdErrorMessage adErrorMessage = new AdErrorMessage(KeyBuilder.concat("MediaPlayer - onError (what - ", i, ", extra - ", i2, ")"));
                // Once playback has started, the player handles the error itself.
                if (playerCallbacks.started) {
                    playerCallbacks.handleError(adErrorMessage);
                } else if (!playerCallbacks.finished.get()) {
                    CallbackHolder callbackHolder = playerCallbacks.callbackHolder;
                    if (callbackHolder != null) {
                        ((ErrorReporter) callbackHolder.target).reportError(adErrorMessage);
                    }
                }
                return true;
        }
    }
}

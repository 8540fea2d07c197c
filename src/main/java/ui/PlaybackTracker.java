/*
 * Runnable driven by an f_2 view. Mode 0 runs q() once, when C() holds. Any other mode is a
 * self-rescheduling poll that feeds playback progress to three trackers and ends playback through
 * f_2.w when the position runs past the duration.
 */
package ui;

import ad.vast.VastLogger;

import io.bidmachine.iab.vast.activity.f_2;

public final class PlaybackTracker implements Runnable {
    public final int mode;
    public final f_2 activity;

    public PlaybackTracker(f_2 activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    public final void run() {
        switch (this.mode) {
            case 0:
                if (this.activity.C()) {
                    this.activity.q();
                    return;
                }
                return;
            default:
                // The tag is read before the try, so it is still there for logging if the poll
                // throws.
                String str = this.activity.b;
                try {
                    if (this.activity.C() && this.activity.o.isPlaying()) {
                        int duration = this.activity.o.getDuration();
                        int currentPosition = this.activity.o.getCurrentPosition();
                        // A zero position is skipped, so nothing is reported until playback has
                        // actually advanced.
                        if (currentPosition > 0) {
                            // The position is expressed as a percentage of the duration: 15000 of
                            // 30000 gives 50.0.
                            float f = (((float) currentPosition) * 100.0f) / ((float) duration);
                            this.activity.S.a(f, duration, currentPosition);
                            this.activity.T.a(f, duration, currentPosition);
                            this.activity.a0.t(f, duration, currentPosition);
                            // A value past 105 means the position has overrun the duration by more
                            // than 5%: 31600 of 30000 gives about 105.3. A zero duration with a
                            // positive position gives infinity, which also counts as a hang.
                            if (f > 105.0f) {
                                VastLogger.error(str, "Playback tracking: video hang detected");
                                f_2.w(this.activity);
                            }
                        }
                    }
                } catch (Exception e) {
                    VastLogger.error(str, "Playback tracking exception: %s", e.getMessage());
                }
                // The poll reposts itself every 16 ms whether or not C() held or an exception was
                // caught, so it keeps running until its callbacks are removed elsewhere.
                this.activity.postDelayed(this, 16);
                return;
        }
    }
}

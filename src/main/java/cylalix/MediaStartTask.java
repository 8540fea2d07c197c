/*
 * Reports the start of ad media playback to the OMID MediaEvents object held by a session, with
 * kind choosing whether the session is treated as an OmidAdSession or a MediaAdSession. The
 * constructor captures the session, duration, volume and kind, and run is meant to execute later
 * on whatever thread receives the task. Both branches follow the same path: read mediaEvents, call
 * start only if it is non-null, then log onMediaStarted. Any Throwable raised while reporting goes
 * to ErrorLogger and is not rethrown.
 */
package cylalix;

import com.iab.omid.library.appodeal.adsession.media.MediaEvents;

import ad.session.AdSessionBase;
import ad.session.MediaAdSession;

import ads.ErrorLogger;

import java.io.Serializable;

public final class MediaStartTask implements Runnable {
    // 0 targets an OmidAdSession, any other value a MediaAdSession
    public final int kind;
    public final Serializable session;
    /**
     * Held in milliseconds and converted to seconds only when start is called.
     */
    public final float durationMs;
    public final float volume;

    public MediaStartTask(Serializable session, float durationMs, float volume, int kind) {
        this.kind = kind;
        this.session = session;
        this.durationMs = durationMs;
        this.volume = volume;
    }

    @Override // java.lang.Runnable
    public final void run() {
        float duration = this.durationMs;
        int currentKind = this.kind;
        float currentVolume = this.volume;
        switch (currentKind) {
            case 0:
                OmidAdSession omidAdSession = (OmidAdSession) this.session;
                try {
                    MediaEvents mediaEvents = omidAdSession.mediaEvents;
                    // A session without media events skips both the start call and the log entry
                    // and returns quietly.
                    if (mediaEvents != null) {
                        // The duration is scaled to seconds here, so 2500 ms is passed as 2.5.
                        mediaEvents.start(duration / 1000.0f, currentVolume);
                        OmidAdSession.logEvent("onMediaStarted");
                        return;
                    }
                    return;
                } catch (Throwable error) {
                    ErrorLogger.report(error);
                    return;
                }
            default:
                AdSessionBase adSessionBase = (MediaAdSession) this.session;
                try {
                    MediaEvents mediaEvents2 = adSessionBase.mediaEvents;
                    if (mediaEvents2 != null) {
                        mediaEvents2.start(duration / 1000.0f, currentVolume);
                        adSessionBase.logEvent("onMediaStarted");
                        return;
                    }
                    return;
                } catch (Throwable error2) {
                    ErrorLogger.report(error2);
                    return;
                }
        }
    }
}

/*
 * Reports a volume change of ad media to the OMID MediaEvents object of a session, with kind
 * choosing whether the session is cast to a VastVideoSession or a MediaAdSession. In both branches
 * run passes the stored volume through unchanged, skips everything when mediaEvents is null, and
 * reports any Throwable to ErrorLogger instead of propagating it.
 */
package cylalix;

import com.iab.omid.library.appodeal.adsession.media.MediaEvents;

import ad.session.AdSessionBase;
import ad.session.MediaAdSession;

import ads.ErrorLogger;

import java.io.Serializable;

public final class MediaVolumeTask implements Runnable {
    // 0 targets a VastVideoSession, any other value a MediaAdSession
    public final int kind;
    public final Serializable session;
    public final float volume;

    public MediaVolumeTask(Serializable session, float volume, int kind) {
        this.kind = kind;
        this.session = session;
        this.volume = volume;
    }

    @Override // java.lang.Runnable
    public final void run() {
        float currentVolume = this.volume;
        switch (this.kind) {
            case 0:
                // With kind 0 the stored session must be a VastVideoSession, because it is cast
                // before the guarded block.
                OmidAdSession omidAdSession = (VastVideoSession) this.session;
                try {
                    MediaEvents mediaEvents = omidAdSession.mediaEvents;
                    if (mediaEvents != null) {
                        mediaEvents.volumeChange(currentVolume);
                        OmidAdSession.logEvent("onMediaVolumeChanged");
                        return;
                    }
                    return;
                } catch (Throwable error) {
                    ErrorLogger.report(error);
                    return;
                }
            default:
                // Any kind other than 0 requires a MediaAdSession.
                AdSessionBase adSessionBase = (MediaAdSession) this.session;
                try {
                    MediaEvents mediaEvents2 = adSessionBase.mediaEvents;
                    if (mediaEvents2 != null) {
                        mediaEvents2.volumeChange(currentVolume);
                        adSessionBase.logEvent("onMediaVolumeChanged");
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

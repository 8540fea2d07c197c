/*
 * Reports a resume or a completion of ad media for a VastVideoSession, depending on kind. Each
 * branch calls the matching OMID MediaEvents method only when the session has media events, then
 * logs it. Throwables are reported to ErrorLogger and swallowed.
 */
package cylalix;

import com.iab.omid.library.appodeal.adsession.media.MediaEvents;

import ads.ErrorLogger;
import ads.ThreadUtils;

public final class MediaStateTask implements Runnable {
    // 0 reports a resume, any other value reports completion
    public final int kind;
    public final VastVideoSession session;

    public MediaStateTask(VastVideoSession vastVideoSession, int kind) {
        this.kind = kind;
        this.session = vastVideoSession;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                OmidAdSession omidAdSession = this.session;
                try {
                    MediaEvents mediaEvents = omidAdSession.mediaEvents;
                    if (mediaEvents != null) {
                        mediaEvents.resume();
                        OmidAdSession.logEvent("onMediaResumed");
                        return;
                    }
                    return;
                } catch (Throwable error) {
                    ErrorLogger.report(error);
                    return;
                }
            default:
                OmidAdSession omidAdSession2 = this.session;
                try {
                    // The compareAndSet lets only the first completion schedule AdSessionEndTask
                    // for this session, while repeated completions still reach complete below.
                    if (omidAdSession2.completed.compareAndSet(false, true)) {
                        // This is scheduled asynchronously, so it is not ordered against the
                        // complete call that follows.
                        ThreadUtils.execute(new AdSessionEndTask(omidAdSession2, 0));
                    }
                    MediaEvents mediaEvents2 = omidAdSession2.mediaEvents;
                    if (mediaEvents2 != null) {
                        mediaEvents2.complete();
                        OmidAdSession.logEvent("onMediaCompleted");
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

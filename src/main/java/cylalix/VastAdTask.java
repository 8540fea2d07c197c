/*
 * Feeds a loaded VAST ad into a VastVideoSession through two chained kinds. Kind 0 schedules a
 * kind 1 VastAdTask and also dispatches the session's own event list with an EventDispatchTask in
 * mode 1. Kind 1 dispatches the ad's event list in mode 0, when there is one, and copies the
 * loaded duration into the session. VastVideoSession.notifyLoaded later reads that duration.
 * Throwables in either kind are reported and swallowed.
 */
package cylalix;

import ad.vast.VastLoadCallback;

import ads.ErrorLogger;
import ads.ThreadUtils;

import io.bidmachine.iab.vast.processor.VastAd;

import java.util.ArrayList;

public final class VastAdTask implements Runnable {
    // 0 schedules the follow-up steps, any other value applies the loaded ad
    public final int kind;
    public final VastVideoSession session;
    public final VastLoadCallback adInfo;

    public VastAdTask(VastVideoSession vastVideoSession, VastLoadCallback vastLoadCallback, int kind) {
        this.kind = kind;
        this.session = vastVideoSession;
        this.adInfo = vastLoadCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                VastVideoSession vastVideoSession = this.session;
                try {
                    VastLoadCallback vastLoadCallback = this.adInfo;
                    // getClass throws NullPointerException for a null session, and the catch then
                    // reports it.
                    vastVideoSession.getClass();
                    // Both tasks go to the executor, and nothing shown orders them against each
                    // other.
                    ThreadUtils.execute(new VastAdTask(vastVideoSession, vastLoadCallback, 1));
                    ArrayList events = vastVideoSession.events;
                    ThreadUtils.execute(new EventDispatchTask(vastVideoSession, events, 1));
                    return;
                } catch (Throwable error) {
                    ErrorLogger.report(error);
                    return;
                }
            default:
                VastVideoSession vastVideoSession2 = this.session;
                VastLoadCallback vastLoadCallback2 = this.adInfo;
                try {
                    VastAd vastAd = vastLoadCallback2.vastAd;
                    // A missing VastAd leaves adEvents null, so no ad events are dispatched but
                    // the duration is still copied.
                    ArrayList adEvents = vastAd != null ? vastAd.l : null;
                    vastVideoSession2.getClass();
                    if (adEvents != null) {
                        ThreadUtils.execute(new EventDispatchTask(vastVideoSession2, adEvents, 0));
                    }
                    // A null duration here later makes notifyLoaded choose non-skippable
                    // properties.
                    vastVideoSession2.duration = vastLoadCallback2.duration;
                    return;
                } catch (Throwable error2) {
                    ErrorLogger.report(error2);
                    return;
                }
        }
    }
}

/*
 * Wraps one deferred call on a video interstitial activity as a Runnable: running it calls c() on
 * the activity, then W() or Z() on its f, chosen by the action code.
 */
package app.interstitial;

import com.verve.ng.sdk.interstitial.activity.VastInterstitialActivity;

public final class InterstitialActionTask implements Runnable {
    public final int action; // 0 runs W() on the activity's f, any other value Z()
    public final VastInterstitialActivity activity;

    public InterstitialActionTask(VastInterstitialActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
        case 0: activity.c(); activity.f.W(); break;
        default: activity.c(); activity.f.Z(); break;
        }
    }
}

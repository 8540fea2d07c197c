// Stand-in for the Fyber Marketplace fullscreen controller: a show reports the impression, the reward where a rewarded listener is set, then the dismissal.
package com.fyber.inneractive.sdk.external;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InneractiveFullscreenUnitController extends InneractiveUnitController {
    private InneractiveFullscreenAdEventsListener eventsListener;
    private InneractiveFullScreenAdRewardedListener rewardedListener;

    public void addContentController(InneractiveFullscreenVideoContentController contentController) {
    }

    public void setEventsListener(InneractiveFullscreenAdEventsListener listener) {
        eventsListener = listener;
    }

    public void setRewardedListener(InneractiveFullScreenAdRewardedListener listener) {
        rewardedListener = listener;
    }

    /**
     * This stub displays nothing and ignores the activity, posting impression, reward and
     * dismissal together, unlike the Fyber SDK, which opens a fullscreen ad.
     */
    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (eventsListener == null) {
                return;
            }
            eventsListener.onAdImpression(spot);
            if (rewardedListener != null) {
                rewardedListener.onAdRewarded(spot);
            }
            eventsListener.onAdDismissed(spot);
        });
    }
}

// Stand-in for the Fyber Marketplace banner controller: binding puts a plain banner view in the parent and reports the impression.
package com.fyber.inneractive.sdk.external;

import android.view.View;
import android.view.ViewGroup;

public class InneractiveAdViewUnitController extends InneractiveUnitController {
    private InneractiveAdViewEventsListener eventsListener;

    public void setEventsListener(InneractiveAdViewEventsListener listener) {
        eventsListener = listener;
    }

    /**
     * This stub binds a plain grey 320 by 50 dp view and reports the impression at once, unlike
     * the Fyber SDK, which shows the loaded banner.
     */
    public void bindView(ViewGroup parent) {
        View adView = new View(parent.getContext());
        float density = parent.getResources().getDisplayMetrics().density;
        adView.setLayoutParams(new ViewGroup.LayoutParams((int) (320 * density), (int) (50 * density)));
        adView.setBackgroundColor(0xFF808080);
        adView.setOnClickListener(v -> {
            if (eventsListener != null) {
                eventsListener.onAdClicked(spot);
            }
        });
        parent.addView(adView);
        if (eventsListener != null) {
            eventsListener.onAdImpression(spot);
        }
    }
}

// Stand-in for the Adjust SDK (com.adjust.sdk.Adjust): the attribution service is not here, so the events
// and ad revenue that would be sent are kept, in order.
package com.adjust.sdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class Adjust {
    public static final List<AdjustEvent> trackedEvents = new ArrayList<>();
    public static final List<AdjustAdRevenue> trackedAdRevenue = new ArrayList<>();

    private Adjust() {
    }

    /**
     * Unlike Adjust, this stub keeps events without checking their token.
     */
    public static synchronized void trackEvent(AdjustEvent event) {
        Log.d("Adjust", "Event tracked: " + event.eventToken);
        trackedEvents.add(event);
    }

    public static synchronized void trackAdRevenue(AdjustAdRevenue adRevenue) {
        Log.d("Adjust", "Ad revenue tracked: " + adRevenue.source + " " + adRevenue.revenue + " " + adRevenue.currency);
        trackedAdRevenue.add(adRevenue);
    }
}

// Stand-in for BidMachine: sends tracking URLs; the tracking service is not here, so nothing is sent.
package io.bidmachine;

import java.util.List;

import errors.AdError;
import events.TrackingSource;

public final class TrackingHelper {
    private TrackingHelper() {
    }

    public static void trackUrls(List urls, TrackingSource source, int actionValue, AdError error) {
    }
}

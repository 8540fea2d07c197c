/*
 * Forwards first-party events to AppMeasurementSdk under the "fp" origin once they pass the
 * FirstPartyEvents checks. The SDK instance must be non-null at construction and is used for every
 * logged event.
 */
package analytics;

import events.FirstPartyEvents;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Set;

/**
 * Logs first-party events through {@link AppMeasurementSdk}.
 */
public final class AnalyticsEventLogger implements EventSink {
    public static volatile AnalyticsEventLogger instance;
    public final AppMeasurementSdk appMeasurement;

    public AnalyticsEventLogger(AppMeasurementSdk appMeasurementSdk) {
        Preconditions.checkNotNull(appMeasurementSdk);
        this.appMeasurement = appMeasurementSdk;
        new ConcurrentHashMap<>();
    }

    public final void logFirstPartyEvent(String type, Bundle extras) {
        final Set<String> allowedNames = FirstPartyEvents.allowedNames;
        // The event is logged only when "fp" is absent from allowedNames and the bundle passes
        // isValidBundle for this type, with isAllowed checked as a second gate.
        if (!allowedNames.contains("fp") && FirstPartyEvents.isValidBundle(extras, type)) {
            if (FirstPartyEvents.isAllowed("fp", type, extras)) {

                appMeasurement.logEvent("fp", type, extras);
            }
        }
    }
}

/*
 * Passes each impression event to whatever tracker the shared host holds at that moment, and
 * ignores the view argument.
 */
package app.impression;

import android.view.View;

import impression.ImpressionListener;

import tracking.ImpressionTracker;

// Forwards impression callbacks to the host's current tracker, if any.
public final class ImpressionForwarder implements ImpressionListener {
    public final ImpressionHost host;
    public ImpressionForwarder(ImpressionHost host) { this.host = host; }
    @Override public final void onImpression(View impressionView) {
        // Reads the field once into a local so the null check and the call use the same tracker.
        final ImpressionTracker tracker = host.tracker;
        if (tracker != null) tracker.recordImpression();
    }
}

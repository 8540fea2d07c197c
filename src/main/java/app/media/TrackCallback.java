/*
 * Single-method callback that receives a TrackSelectionResult together with a MediaEvent.
 */
package app.media;

import source.MediaEvent;

public interface TrackCallback {
    void onPrepared(TrackSelectionResult result, MediaEvent event);
}

// Stand-in for the IAB Open Measurement SDK's media events (com.iab.omid.library.appodeal.adsession.media.MediaEvents): measurement is not here; it keeps the last start's duration and volume.
package com.iab.omid.library.appodeal.adsession.media;

public class MediaEvents {
    private float duration;
    private float mediaPlayerVolume;

    /** Playback started: duration in seconds, volume 0..1. */
    public void start(float duration, float mediaPlayerVolume) {
        this.duration = duration;
        this.mediaPlayerVolume = mediaPlayerVolume;
    }
}

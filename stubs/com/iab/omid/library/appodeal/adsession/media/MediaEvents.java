// Stand-in for the IAB Open Measurement SDK's media events (com.iab.omid.library.appodeal.adsession.media.MediaEvents): measurement is not here, so playback events go nowhere.
package com.iab.omid.library.appodeal.adsession.media;

/**
 * This stub does no range checks; the real start throws on a non-positive duration or a volume
 * outside 0..1.
 */
public class MediaEvents {
    /** Playback started: duration in seconds, volume 0..1. */
    public void start(float duration, float mediaPlayerVolume) {
    }
}

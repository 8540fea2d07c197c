package drm;

import android.os.Looper;

import analytics.PlayerId;

import app.ads2.TrackFormat;

import datacopy.DataCopier;

import events.EventDispatcher;

import loader.Placeholder;

/**
 * Hands out the DRM sessions that protected tracks play through.
 */
public interface DrmManager {
    /**
     * Gives the looper that playback runs on and the player the sessions belong to.
     */
    void setPlayer(Looper playbackLooper, PlayerId playerId);

    /** The kind of crypto the format needs; 0 for none. */
    int getCryptoType(TrackFormat format);

    /** A reference that keeps a session ready for the format before it is acquired. */
    Placeholder preacquireSession(EventDispatcher eventDispatcher, TrackFormat format);

    /** The session for the format, or null when it needs none. */
    DataCopier acquireSession(EventDispatcher eventDispatcher, TrackFormat format);

    void prepare();

    void release();
}

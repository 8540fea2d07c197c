package analytics;

/**
 * Names the player that a DRM manager serves.
 */
public final class PlayerId {
}

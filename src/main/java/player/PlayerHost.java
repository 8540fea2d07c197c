package player;

/**
 * Hears that its media player finished playing.
 */
public interface PlayerHost {
    /**
     * Called when playback reaches the end; it takes no result.
     */
    void handleCompletion();
}

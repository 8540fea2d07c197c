package app.ads2;

/**
 * The player's state at one moment.
 */
public class PlaybackSnapshot {
}

package app.media;

/**
 * The periods of the media that a player plays, as a period is placed in them.
 */
public abstract class Timeline {
}

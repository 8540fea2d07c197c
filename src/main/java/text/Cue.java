package text;

/**
 * One piece of subtitle text shown together.
 */
public final class Cue {
}

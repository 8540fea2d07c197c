package app.ads2;

/**
 * A player and its core state.
 */
public class PlayerSession {
    /**
     * Null until set, so reading core.mediaMetadata needs a core first.
     */
    public Core core;

    public static class Core {
        public Object mediaMetadata;
    }
}

package work.runtime;

/**
 * The token of a piece of work to start.
 */
public final class WorkToken {
    /**
     * Kept exactly as passed in; the constructor does not check it.
     */
    public final String id;

    public WorkToken(String id) {
        this.id = id;
    }
}

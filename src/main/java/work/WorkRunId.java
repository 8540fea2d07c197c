package work;

/**
 * Identifies one run of a piece of work.
 */
public final class WorkRunId {
    /**
     * Kept exactly as passed in; the constructor does not check it.
     */
    public final String id;

    public WorkRunId(String id) {
        this.id = id;
    }
}

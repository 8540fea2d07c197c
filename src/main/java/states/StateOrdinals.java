package states;

/**
 * Work states kept as codes 1 (ENQUEUED) to 6 (CANCELLED); 0 is no state.
 */
public final class StateOrdinals {
    private StateOrdinals() {
    }

    /** The position of the state in ENQUEUED ... CANCELLED, one below its code. */
    public static int ordinal(int state) {
        // Code 1 (ENQUEUED) gives 0, and 0 (no state) gives -1.
        return state - 1;
    }
}

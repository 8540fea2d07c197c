package callbacks;

/**
 * Holds the callback that items are handed to.
 */
public final class CallbackHolder {
    /**
     * Mutable and unset at first, so it is null until assigned.
     */
    public IndexedCallback callback;
}

package activityresult;

/**
 * The callback registered under one key of a result registry.
 */
public final class CallbackEntry {
    /**
     * Null is allowed; the registry then keeps results until a callback is set.
     */
    public final ResultCallback callback;

    public CallbackEntry(ResultCallback callback) {
        this.callback = callback;
    }
}

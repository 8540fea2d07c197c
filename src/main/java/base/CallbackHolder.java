package base;

/**
 * Holds the callback that a listener reports to.
 */
public class CallbackHolder {
    /**
     * Final, so the listener reports to one callback for its whole life.
     */
    public final Object callback;

    public CallbackHolder(Object callback) {
        this.callback = callback;
    }
}

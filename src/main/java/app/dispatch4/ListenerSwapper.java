package app.dispatch4;

import yads.nk0;
import yads.pk0;

/**
 * Clears the links on both nk0 instances when they differ.
 */
public abstract class ListenerSwapper {
    /**
     * A call with the same instance, or with two nulls, changes nothing. Otherwise the non-null
     * sides are cleared.
     */
    public static void swapListener(nk0 oldListener, nk0 newListener) {
        if (oldListener != newListener) {
            if (newListener != null) {
                newListener.b(null);
            }
            if (oldListener != null) {
                oldListener.a((pk0) null);
            }
        }
    }
}

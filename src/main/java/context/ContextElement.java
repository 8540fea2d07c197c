package context;

/**
 * One element of a context, stored under its key.
 */
public abstract class ContextElement {
    public final Object key;

    protected ContextElement(Object key) {
        // Fixed at construction; an element cannot move to another key.
        this.key = key;
    }
}

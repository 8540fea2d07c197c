package state;

/**
 * A value that can be replaced, observed by whoever reads it.
 */
public interface MutableValue {
    /**
     * Replaces the current value with the given one, which may be any object.
     */
    void setValue(Object value);
}

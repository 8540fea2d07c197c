package contract;

/**
 * A result known at once, without starting the activity.
 */
public final class ImmediateResult {
    public final Object value;

    public ImmediateResult(Object value) {
        // Held as given; the result carries nothing besides this value.
        this.value = value;
    }
}

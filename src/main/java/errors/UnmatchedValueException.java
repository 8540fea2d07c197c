package errors;

/**
 * Thrown when a switch over a closed set of values meets none of its cases.
 */
public final class UnmatchedValueException extends RuntimeException {

    /**
     * No message and no cause: the type alone tells what went wrong.
     */
    public UnmatchedValueException() {
    }
}

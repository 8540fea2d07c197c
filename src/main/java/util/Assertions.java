package util;

public final class Assertions {
    private Assertions() {
    }

    /**
     * Throws IllegalArgumentException when the argument check fails.
     */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            // Thrown with no message, so the stack trace is the only clue.
            throw new IllegalArgumentException();
        }
    }

    /**
     * Marks malformed input that the caller then cuts back or skips, so it returns normally.
     */
    public static void fail() {
    }
}

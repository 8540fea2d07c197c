package app.callbacks;

/** Log priorities by code, 1 (most verbose) to 5 (errors only). */
public final class Priorities {

    private Priorities() {
    }

    /** The place of a priority code among the five, from 0. */
    public static int indexOf(int priority) {
        // Code 1 gives 0, and code 5 gives 4.
        return priority - 1;
    }
}

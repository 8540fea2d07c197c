package app.view.util;

/**
 * Switches for the touch reports.
 */
public final class TrackingConfig {
    /**
     * Starts false, and is shared by every reader since it is static.
     */
    public static boolean enabled = false;
    /** The depth to which the view tree goes into a report. */
    public static int jsonOptions = 0;

    private TrackingConfig() {
    }
}

package app.log;

/** A target of log output, held by {@link LoggerRef} in {@link Logger2}'s listener list. */
public interface LogTarget {
    /** Gets each message that the logger formats, with its priority, 1 to 5. */
    void onLog(int priority, String message);
}

package app.log;

/** A target of log output, held by {@link LoggerRef} in {@link Logger2}'s listener list. */
public interface LogTarget {
}

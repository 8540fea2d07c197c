package logapi;

/**
 * Where warnings and debug lines go.
 */
public interface LogSink {
    /**
     * The message is built only if the warning is written, so costly text belongs here.
     */
    void warnLazy(LazyLogMessage event);

    void warn(String message);

    void debug(String message);
}

package app.core;

/** A listener for log output; app.log.LoggerHolder keeps one with its handler. */
public interface LogListener {
}

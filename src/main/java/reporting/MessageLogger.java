/*
 * Declares the logging calls that implementations provide: debug, warn and error lines whose text
 * comes from a LazyMessage, a Throwable or a plain String, some of them filed under a tag object.
 */
package reporting;

import logs.LazyMessage;

/**
 * Writes tagged, lazy and error log lines.
 */
public interface MessageLogger {
    void debugLazy(LazyMessage lazyMessage);

    void errorTaggedLazy(Object tag, LazyMessage lazyMessage);

    void warnTaggedLazy(Object tag, LazyMessage lazyMessage);

    void debugTaggedLazy(Object tag, LazyMessage lazyMessage);

    void errorLazy(LazyMessage lazyMessage);

    void warnError(Throwable th);

    void warnTaggedError(Object tag, Throwable th);

    void debugTagged(Object tag, String message);

    void error(String message);
}

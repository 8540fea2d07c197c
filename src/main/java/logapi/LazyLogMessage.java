package logapi;

import logs.LazyMessage;

/**
 * A log message built only when it is written.
 */
public interface LazyLogMessage extends LazyMessage {
}

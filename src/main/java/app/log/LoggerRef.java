/*
 * Wraps one LogTarget; Logger2 calls onLog on it for each message.
 */
package app.log;

public final class LoggerRef {

    public final LogTarget logger;

    public LoggerRef(LogTarget logger) {
        this.logger = logger;
    }
}

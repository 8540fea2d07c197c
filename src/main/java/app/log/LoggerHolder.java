/*
 * Groups a log listener with its Handler and an enabled flag, which starts false.
 */
package app.log;

import android.os.Handler;

import app.core.LogListener;

public final class LoggerHolder {

    public final Handler handler;
    public final LogListener logger;
    public boolean enabled;

    public LoggerHolder(Handler handler, LogListener logger) {
        this.handler = handler;
        this.logger = logger;
    }
}

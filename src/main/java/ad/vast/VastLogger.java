/*
 * Sends VAST messages to a single shared logger tagged "VastLog", at debug or error level.
 */
package ad.vast;

import app.log.Logger2;

public abstract class VastLogger {
    public static final Logger2 logger = new Logger2("VastLog");

    public static void debug(String tag, String message, Object... objects) {
        // Debug uses level 1 and error uses level 4. The extra objects are passed through
        // unchanged.
        logger.log(tag, message, 1, objects);
    }

    public static void error(String tag, String message, Object... objects) {
        logger.log(tag, message, 4, objects);
    }
}

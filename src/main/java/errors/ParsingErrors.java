/*
 * Static helpers that pass a parsing exception to a ParsingErrorLogger, to the Div log, or to Div
 * assertions.
 */
package errors;

import com.yandex.div.internal.Assert;
import com.yandex.div.internal.Log;
import com.yandex.div.json.ParsingErrorLogger;

public abstract class ParsingErrors {

    public static void logError(ParsingErrorLogger logger, Exception e, String message) {
        logger.logError(e);
    }

    public static void logParsingError(Exception e) {
        // The error is logged only when Div logging is enabled.
        if (Log.isEnabled()) {
            Log.e("ParsingErrorLogger", "An error occurred during parsing process", e);
        }
    }

    public static void reportAssertion(Exception e) {
        // Assert.fail runs only when Div assertions are enabled and uses the exception's message.
        if (Assert.isEnabled()) {
            Assert.fail(e.getMessage(), e);
        }
    }
}

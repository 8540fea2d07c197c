/*
 * Writes the errors that the ad code catches to android.util.Log under one tag. Throwables go to
 * warning or error level, and several methods are aliases that forward to those two. The
 * MessageSupplier methods call get() only when they write.
 */
package ads;

import android.util.Log;

import logging.MessageSupplier;

/**
 * Logs the errors that the ad code catches and goes on from.
 */
public final class ErrorLogger {
    private static final String TAG = "ErrorLogger";

    private ErrorLogger() {
    }

    public static void log(Throwable error) {
        Log.w(TAG, error);
    }

    public static void report(Throwable error) {
        Log.e(TAG, "error", error);
    }

    public static void report(MessageSupplier message) {
        // String.valueOf turns a null message into the text "null" instead of throwing.
        Log.e(TAG, String.valueOf(message.get()));
    }

    public static void error(Throwable error) {
        report(error);
    }

    public static void logError(Throwable error) {
        report(error);
    }

    public static void logException(Throwable error) {
        log(error);
    }

    public static void logThrowable(Throwable error) {
        log(error);
    }

    public static void logMessage(String message) {
        Log.w(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    /** The message is built only when debug logging is on for the tag. */
    public static void debug(String tag, MessageSupplier message) {
        // isLoggable checks the caller's tag, not TAG, so the supplier is never called while that
        // tag is set above DEBUG.
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.valueOf(message.get()));
        }
    }

    public static void log(String tag, MessageSupplier message) {
        // Unlike debug, this always builds the message, whatever level the tag is set to.
        Log.i(tag, String.valueOf(message.get()));
    }

    public static void logLazy(String tag, MessageSupplier message) {
        debug(tag, message);
    }
}

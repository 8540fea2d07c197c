package async;

import context.EventDispatchTask;

/**
 * Hears an exception that a task running in the given context did not catch.
 */
public interface ExceptionHandler {
    /**
     * Declared to throw, so a caller must also handle a failure of the handler.
     */
    void handleException(EventDispatchTask context, Throwable exception) throws Exception;
}

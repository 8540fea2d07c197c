// Stand-in for DivKit's ParsingErrorLogger (com.yandex.div), which no registry here serves.
package com.yandex.div.json;

/** Hears the errors met while parsing DivKit JSON. */
public interface ParsingErrorLogger {

    void logError(Exception e);

    /** An error in a template; by default logged like any other. */
    default void logTemplateError(Exception e, String templateId) {
        logError(e);
    }
}

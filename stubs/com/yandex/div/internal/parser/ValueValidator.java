// Stand-in for DivKit's ValueValidator (com.yandex.div), which no registry here serves.
package com.yandex.div.internal.parser;

/** Tells whether one parsed value is acceptable. */
public interface ValueValidator {
    boolean isValid(Object value);
}

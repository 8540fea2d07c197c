// Stand-in for DivKit's ListValidator (com.yandex.div), which no registry here serves.
package com.yandex.div.internal.parser;

import java.util.List;

/** Tells whether a parsed list is acceptable. */
public interface ListValidator {
    boolean isValid(List values);
}

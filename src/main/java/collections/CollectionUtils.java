package collections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Static helpers over collections.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** An unmodifiable copy of the list, so later changes to the source do not reach it. */
    public static List copyOf(List list) {
        // Copies first; wrapping alone would show later changes to the source.
        return Collections.unmodifiableList(new ArrayList(list));
    }
}

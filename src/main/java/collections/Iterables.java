package collections;

import java.util.Collection;

/**
 * Static helpers over iterables.
 */
public final class Iterables {
    private Iterables() {
    }

    /** The size of a collection, or the default for an iterable whose size is not known. */
    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        // Only a Collection's size is known without iterating; others get the default.
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}

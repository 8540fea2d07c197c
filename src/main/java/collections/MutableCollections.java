package collections;

import java.util.Collection;

/**
 * Static helpers that change collections.
 */
public final class MutableCollections {
    private MutableCollections() {
    }

    /** Adds every element of source to target, in order. */
    public static <T> boolean addAll(Iterable<? extends T> source, Collection<? super T> target) {
        boolean changed = false;
        for (T element : source) {
            if (target.add(element)) {
                changed = true;
            }
        }
        // True when at least one add changed target; a set ignoring duplicates can leave it false.
        return changed;
    }
}

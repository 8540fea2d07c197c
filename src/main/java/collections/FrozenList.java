/*
 * Gives a builder that collects items in order into a growable list. build hands them to
 * RegularFrozenList, which copies them, so items added to the builder later never change a list
 * already built.
 */
package collections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * An unmodifiable list, built once.
 */
public class FrozenList {
    public static final Iterator<Object> emptyIterator = Collections.emptyIterator();

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final List<Object> items = new ArrayList<>();

        public Builder add(Object item) {
            items.add(item);
            return this;
        }

        public RegularFrozenList build() {
            return new RegularFrozenList(items);
        }
    }
}

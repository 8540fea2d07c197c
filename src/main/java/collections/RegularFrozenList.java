/*
 * Wraps its own copy of the given list in an unmodifiable view, so neither later changes by the
 * caller nor writes through items can alter it.
 */
package collections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The usual unmodifiable list.
 */
public class RegularFrozenList extends FrozenList {
    public static final RegularFrozenList EMPTY = new RegularFrozenList(new ArrayList<>());

    public final List<Object> items;

    RegularFrozenList(List<Object> items) {
        this.items = Collections.unmodifiableList(new ArrayList<>(items));
    }
}

// Shrunk copy of Guava's ImmutableList (com.google.common.collect): a list fixed when it is made.
package media;

import java.util.AbstractList;

/**
 * Abstract: subclasses supply get and size, and AbstractList builds the rest.
 */
public abstract class TrackUtil<E> extends AbstractList<E> {
}

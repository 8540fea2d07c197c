package media;

import java.util.HashSet;
import java.util.Set;

/**
 * The flags of the events that were sent together before listeners heard that they finished.
 */
public final class EventFlags {
    /**
     * A set, so a flag added twice is kept once.
     */
    public final Set<Integer> flags = new HashSet<>();

    public void add(int flag) {
        this.flags.add(flag);
    }
}

package work.extras;

/**
 * Extra input handed to a piece of work when it starts.
 */
public final class WorkExtras {
}

package triggers;

/**
 * What makes a message show.
 */
public final class Trigger {
}

package listeners;

/**
 * Told the outcome of a request made under a string key.
 */
public interface RequestListener {
}

package callbacks;

/**
 * The callback that a bid token's view is handed.
 */
public interface TokenCallback {
}

package hooks;

/**
 * Marks a listener that hears when stored session data is reset.
 */
public interface ResetListener {
}

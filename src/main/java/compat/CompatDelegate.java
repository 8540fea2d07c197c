package compat;

/**
 * Handles a back press on behalf of its screen.
 */
public interface CompatDelegate {
    void handleBack();
}

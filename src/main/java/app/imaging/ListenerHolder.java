/*
 * Receives a boolean outcome with a message string; ResultPost kind 0 calls it.
 */
package app.imaging;

public interface ListenerHolder {
    void onResult(Boolean result, String message);
}

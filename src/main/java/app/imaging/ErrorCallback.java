/*
 * Callback that receives the exception when an operation fails.
 */
package app.imaging;

public interface ErrorCallback {

    void onError(Exception ex);
}

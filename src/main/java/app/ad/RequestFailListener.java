/*
 * Callback that receives the Throwable describing why a request failed.
 */
package app.ad;

public interface RequestFailListener {
    void onRequestFail(Throwable th);
}

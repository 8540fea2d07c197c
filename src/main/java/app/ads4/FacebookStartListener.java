/*
 * Callback that FacebookInitCallback invokes once the Facebook SDK has initialized.
 */
package app.ads4;

public interface FacebookStartListener {
    void startFb();
}

/*
 * Checked exception for ad failures that carries a message, an optional cause, or an integer error
 * code that stays 0 unless it is passed in.
 */
package app.ads;

public final class AdException extends Exception {
    public int errorCode;
    public AdException(String message) {
        super(message);
    }
    public AdException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public AdException(String message, Throwable cause) {
        super(message, cause);
    }
}

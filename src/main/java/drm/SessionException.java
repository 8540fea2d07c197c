package drm;

/**
 * Why a DRM session failed, with its error code.
 */
public class SessionException extends Exception {
    public final int errorCode;

    public SessionException(Throwable cause, int errorCode) {
        // With a cause, the message is the cause's toString; with null, there is none.
        super(cause);
        this.errorCode = errorCode;
    }
}

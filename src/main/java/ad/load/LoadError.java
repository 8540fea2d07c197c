package ad.load;

/**
 * Why an ad failed to load: a code and a message.
 */
public final class LoadError {
    public final int code;
    public final String message;

    public LoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        // Prints as LoadError(code, message); a null message prints as null.
        return "LoadError(" + code + ", " + message + ")";
    }
}

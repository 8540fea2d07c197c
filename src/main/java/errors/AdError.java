package errors;

/**
 * An ad request or ad failure, as the SDK's listeners receive it.
 */
public class AdError {
    /**
     * type and code are public and mutable, so changing them on these shared constants changes
     * them for every user.
     */
    public static final AdError LOAD_FAILED = new AdError("Failed to load ad");
    public static final AdError SHOW_FAILED = new AdError("Failed to show ad");

    public final String message;
    /** The general failure this one is a case of, and the network's own code for it. */
    public AdError type;
    public int code;

    public AdError(String message) {
        this.message = message;
    }

    /**
     * The one-argument constructor leaves type null and code 0; this one sets both.
     */
    public AdError(AdError type, int code, String message) {
        this.message = message;
        this.type = type;
        this.code = code;
    }

    public static AdError fromMessage(String message) {
        // A new instance on every call, never one of the shared constants.
        return new AdError(message);
    }
}

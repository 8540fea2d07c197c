package errors;

/**
 * An ad request or ad failure, as the SDK's listeners receive it.
 */
public class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }

    public static AdError fromMessage(String message) {
        return new AdError(message);
    }
}

package errors;

/**
 * An ad request or ad failure, as the SDK's listeners receive it.
 */
public class AdError {
}

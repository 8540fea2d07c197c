package errors;

/**
 * An error of the VAST video player, as its listeners receive it.
 */
public class VastError {
}

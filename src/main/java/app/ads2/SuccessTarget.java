package app.ads2;

/**
 * The owner of a success callback.
 */
public class SuccessTarget {
}

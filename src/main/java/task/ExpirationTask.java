package task;

/**
 * Work that runs when an ad's lifetime ends.
 */
public interface ExpirationTask extends Runnable {
}

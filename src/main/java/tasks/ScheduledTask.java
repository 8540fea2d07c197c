package tasks;

/**
 * Work posted to a handler to run after a delay.
 */
public interface ScheduledTask extends Runnable {
}

package async;

/**
 * A task posted to a handler, which can later be taken back off its queue.
 */
public interface ScheduledTask extends Runnable {
}

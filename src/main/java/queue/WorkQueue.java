package queue;

/**
 * Runs submitted work in order.
 */
public interface WorkQueue {
    /**
     * Queues task behind earlier submissions; submission order is running order.
     */
    void submit(Runnable task);
}

package exec;

/**
 * Runs submitted tasks.
 */
public interface TaskExecutor {
    /**
     * Whether the task runs now or later is up to the implementation.
     */
    void submit(Runnable task);
}

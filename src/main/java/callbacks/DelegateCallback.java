package callbacks;

/**
 * Runs the delegate task when the executor reaches it; kind tells the callers apart.
 */
public final class DelegateCallback implements Runnable {
    private final Runnable task;

    public DelegateCallback(Runnable task, int kind) {
        this.task = task;
    }

    @Override
    public void run() {
        // Runs on the executor's thread; exceptions from the task pass through.
        task.run();
    }
}

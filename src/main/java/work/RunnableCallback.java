package work;

/**
 * Runs the wrapped task on the executor it is submitted to.
 */
public final class RunnableCallback implements Runnable {
    private final Runnable task;

    public RunnableCallback(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Runs on the calling thread, and exceptions from the task pass straight through.
        task.run();
    }
}

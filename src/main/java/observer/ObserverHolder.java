package observer;

/**
 * Runs the observed task when the queue reaches it.
 */
public final class ObserverHolder implements Runnable {
    private final Runnable task;

    public ObserverHolder(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}

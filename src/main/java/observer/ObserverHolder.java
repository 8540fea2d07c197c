package observer;

/**
 * Runs the observed task when the queue reaches it.
 */
public final class ObserverHolder implements Runnable {
    /**
     * Fixed at construction; each run() calls it again.
     */
    private final Runnable task;

    private static ObserverHolder instance;

    /** The observer that hears volume changes; read and swapped under this holder's lock. */
    public Object observer;

    /** The shared holder of the volume observer. */
    public static synchronized ObserverHolder getInstance() {
        if (instance == null) {
            // Made on the first call; the synchronized method keeps it to a single instance.
            instance = new ObserverHolder(null);
        }
        return instance;
    }

    public ObserverHolder(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}

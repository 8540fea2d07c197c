package async;

/**
 * Hands a result to its consumer; kind 0 is the only kind.
 */
public final class ActivityRunnable implements Runnable {
    private final ResultConsumer consumer;
    private final Object result;

    public ActivityRunnable(int kind, ResultConsumer consumer, Object result) {
        this.consumer = consumer;
        this.result = result;
    }

    @Override
    public void run() {
        // A null result is passed to the consumer as it is.
        consumer.accept(result);
    }
}

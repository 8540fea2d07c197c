package work.runtime;

/**
 * Schedules work through its processor.
 */
public final class WorkScheduler {
    /**
     * Final and set once in the constructor, so it is never replaced.
     */
    public final WorkProcessor processor;

    public WorkScheduler(WorkProcessor processor) {
        this.processor = processor;
    }
}

package counters;

/**
 * Counts of decoded buffers.
 */
public class DecodeCounters {
    /**
     * Both start at zero and are plain fields with no synchronization.
     */
    public int primaryCount;
    public int secondaryCount;
}

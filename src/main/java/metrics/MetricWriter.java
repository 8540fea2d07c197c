package metrics;

import keys.MetricKey;

/**
 * Takes a long value filed under a key.
 */
public interface MetricWriter {
    /**
     * Each call gives one long value, filed under the given key.
     */
    void write(MetricKey key, long value);
}

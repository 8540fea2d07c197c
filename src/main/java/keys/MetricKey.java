package keys;

/**
 * The keys that a metrics.MetricWriter files a value under.
 */
public enum MetricKey {
    /**
     * The only constant, so every value is filed under it.
     */
    DEFAULT
}

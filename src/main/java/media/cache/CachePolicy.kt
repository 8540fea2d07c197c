package media.cache

/** Two weighted thresholds of the cache's default config. */
class CachePolicy(val first: ThresholdWeight, val second: ThresholdWeight)

package media.cache

/** A threshold and the weight given to it in the cache's eviction scoring. */
class ThresholdWeight(val threshold: Long, val weight: Double)

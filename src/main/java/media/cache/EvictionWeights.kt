package media.cache

/** One set of eviction weights of the cache's default config: three weights and four weighted thresholds. */
class EvictionWeights(
    val first: Double,
    val second: Double,
    val third: Double,
    val fourth: ThresholdWeight,
    val fifth: ThresholdWeight,
    val sixth: ThresholdWeight,
    val seventh: ThresholdWeight,
)

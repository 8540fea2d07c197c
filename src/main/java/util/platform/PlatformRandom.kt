// Shrunk copy of the Kotlin standard library's internal kotlin.random.PlatformRandom.
package util.platform

import java.util.Random

abstract class PlatformRandom {
    /**
     * The upper bounds are exclusive, following the until convention of Kotlin's random API.
     */
    abstract fun nextInt2(from: Int, until: Int): Int
    abstract fun nextLong2(from: Long, until: Long): Long
    abstract fun nextLongBelowThousand(): Long
    abstract fun getJavaRandom(): Random
}

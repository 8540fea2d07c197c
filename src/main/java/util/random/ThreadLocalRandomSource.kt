/*
 * Supplies PlatformRandom values from the calling thread's ThreadLocalRandom, fetching it fresh on
 * each call so that no generator is shared between threads.
 */
package util.random

import java.util.concurrent.ThreadLocalRandom
import java.util.Random
import util.platform.PlatformRandom

public class ThreadLocalRandomSource : PlatformRandom() {
    /**
     * The upper bound is exclusive, and from must be less than until or ThreadLocalRandom throws
     * IllegalArgumentException.
     */
    override fun nextInt2(from: Int, until: Int): Int =
        ThreadLocalRandom.current().nextInt(from, until)
    override fun nextLong2(from: Long, until: Long): Long =
        ThreadLocalRandom.current().nextLong(from, until)
    /**
     * Yields a value from 0 through 999, because the bound is exclusive.
     */
    override fun nextLongBelowThousand(): Long =
        ThreadLocalRandom.current().nextLong(1000L)
    override fun getJavaRandom(): Random =
        ThreadLocalRandom.current()
}

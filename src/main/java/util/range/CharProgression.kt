// Shrunk copy of the Kotlin standard library's kotlin.ranges.CharProgression (its constructor there is internal).
package util.range

open class CharProgression(start: Char, endInclusive: Char) : Iterable<Char> {
    val first: Char = start
    val last: Char = endInclusive

    /**
     * The step is fixed at 1; no other step can be set here.
     */
    override fun iterator(): Iterator<Char> = CharProgressionIterator(first, last, 1)
}

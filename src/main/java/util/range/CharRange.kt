/*
 * Inclusive char range on CharProgression in which every range with first greater than last counts
 * as empty.
 */
package util.range

class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive) {
    companion object {
        /**
         * An empty range of values of type Char.
         */
        public val EMPTY: CharRange = CharRange(1.toChar(), 0.toChar())
    }

    override fun equals(other: Any?): Boolean {
        if (other is CharRange) {
            // Any two empty ranges are equal whatever their bounds, so 'b'..'a' equals 'z'..'y'.
            return (first > last && other.first > other.last) ||
                    (first == other.first && last == other.last)
        }
        return false
    }
    override fun hashCode(): Int {
        // Every empty range hashes to -1, which keeps hashCode consistent with equals.
        if (first > last) return -1
        // For example, 'a'..'c' gives 31 * 97 + 99 = 3106.
        return (31 * first.code + last.code)
    }

    override fun toString(): String = "$first..$last"
}

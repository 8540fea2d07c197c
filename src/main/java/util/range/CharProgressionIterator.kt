/*
 * Steps through chars from first toward last by step, and the last char is always the final value
 * yielded. hasRemaining carries the empty-or-done state.
 */
package util.range

import java.util.NoSuchElementException

class CharProgressionIterator(first: Char, private val last: Char, private val step: Int) : Iterator<Char>
{
    /**
     * Empty when step points away from last, e.g. 'c' to 'a' with step 1.
     */
    private var hasRemaining: Boolean = if (step > 0) first <= last else first >= last
    private var next = if (hasRemaining) first.code else last.code

    override fun hasNext(): Boolean = hasRemaining

    override fun next(): Char {
        val value = next
        // Hitting last ends the iteration; for 'a'..'c' with step 1 the values are a, b, c, and
        // any further next() call throws.
        if (value == last.code) {
            if (!hasRemaining) throw NoSuchElementException()
            hasRemaining = false
        } else {
            next += step
        }
        return value.toChar()
    }
}

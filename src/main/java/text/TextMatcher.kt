package text

/**
 * Matches text against a [pattern].
 */
class TextMatcher(private val pattern: Regex) {

    /** Whether the whole of [input] matches the pattern. */
    fun match(input: CharSequence): Boolean = pattern.matches(input)
}

package app.url

/**
 * Computes the path segments of a [Url] from its raw [segments]: the empty segments left by a
 * leading or trailing slash are dropped.
 */
class SegmentsProvider(val segments: List<String>, val kind: Int) : Function0<List<String>> {
    override fun invoke(): List<String> {
        if (segments.isEmpty()) return emptyList()
        // "/a/" splits to ["", "a", ""] and gives ["a"]; [""] alone gives start 0 and end 0, so an
        // empty list.
        val start = if (segments.first().isEmpty() && segments.size > 1) 1 else 0
        val end = if (segments.last().isEmpty()) segments.size - 1 else segments.size
        return if (start >= end) emptyList() else segments.subList(start, end)
    }
}

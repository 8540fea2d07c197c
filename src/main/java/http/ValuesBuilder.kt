package http

/**
 * Collects string values under names; each name keeps its values in the order they were appended.
 */
class ValuesBuilder {
    val values: MutableMap<String, MutableList<String>> = LinkedHashMap()

    fun appendAll(name: String, values: Iterable<String>) {
        // Appending to a known name extends its list; an empty iterable still creates the name.
        this.values.getOrPut(name) { ArrayList() }.addAll(values)
    }

    fun entries(): Set<Map.Entry<String, List<String>>> = values.entries
}

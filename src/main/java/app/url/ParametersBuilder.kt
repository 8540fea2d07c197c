package app.url

/**
 * Collects URL parameters: each name with its values, in the order they were appended.
 */
interface ParametersBuilder {
    /** Whether names are looked up without regard to case. */
    fun isCaseInsensitive(): Boolean

    fun clear()

    fun isEmpty(): Boolean

    fun contains(name: String): Boolean

    /** The values of [name], or null when it has none. */
    fun getAll(name: String): List<String>?

    fun entries(): Set<Map.Entry<String, List<String>>>

    fun names(): Set<String>

    /**
     * Adds the values after any the name already has, keeping the order given.
     */
    fun appendAll(name: String, values: Iterable<String>)
}

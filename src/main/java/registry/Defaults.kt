package registry

object Defaults {
    /**
     * The state a new StateHolder starts from: a map with no entries.
     */
    @JvmField
    val emptyState: Any = emptyMap<Any?, Any?>()
}

package app.suspend.tasks

/**
 * The value that [ConstantProvider.DEFAULT_PROVIDER] supplies.
 */
object ProviderDefaults {
    /**
     * A plain object, so it equals only itself.
     */
    @JvmField
    val DEFAULT = Any()
}

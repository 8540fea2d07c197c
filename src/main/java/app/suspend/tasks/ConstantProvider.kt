package app.suspend.tasks

import kotlin.jvm.internal.Lambda

/**
 * Supplier that returns `null` for kind 0 and [ProviderDefaults.DEFAULT] otherwise.
 */
class ConstantProvider(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), Function0<Any?> {
    /**
     * Every kind other than 0, including negatives, yields DEFAULT. Both shared instances have
     * arity 0.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> null   // NULL_PROVIDER
        else -> ProviderDefaults.DEFAULT         // DEFAULT_PROVIDER
    }

    companion object {
        @JvmField
        val NULL_PROVIDER = ConstantProvider(0, 0)

        @JvmField
        val DEFAULT_PROVIDER = ConstantProvider(0, 1)
    }
}

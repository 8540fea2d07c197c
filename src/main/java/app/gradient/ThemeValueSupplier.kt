/*
 * Returns one of several static-field values chosen by kind. Every path first reads sf.M_2.a, and
 * kind 2 returns that value itself.
 */
package app.gradient

class ThemeValueSupplier(
    arity: Int,
    @JvmField val kind: Int
) : kotlin.jvm.internal.Lambda<Any>(arity), Function0<Any> {
    companion object {
        /**
         * Shared instances that ThemeSupplier invokes, so no new supplier is built per call.
         */
        @JvmField
        val zeroInstance = ThemeValueSupplier(
            0, 0
        )

        @JvmField
        val oneInstance = ThemeValueSupplier(
            0, 1
        )
    }

    /**
     * The holder argument is not stored, and arity is fixed at 0.
     */
    constructor(holder: CoroutineDispatchers, kind: Int) : this(0, kind)

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // Reading the field makes sure its class is initialized first.
                val loaded: zf.e_2 = sf.M_2.a
                val value = xf.n_2.a
                return value.g
            }
            1 -> {
                val loaded: zf.e_2 = sf.M_2.a
                val value = zf.d_2.d
                return value
            }
            2 -> {
                val loaded: zf.e_2 = sf.M_2.a
                return loaded
            }
        }
        // Kinds other than 0, 1 and 2 return xf.n_2.a itself, whereas kind 0 returns its g field.
        val loaded: zf.e_2 = sf.M_2.a
        return xf.n_2.a
    }
}

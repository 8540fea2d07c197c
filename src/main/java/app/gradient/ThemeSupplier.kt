/*
 * Lazily yields a value by delegating to one of ThemeValueSupplier's two shared instances.
 */
package app.gradient

class ThemeSupplier(
    @JvmField val holder: CoroutineDispatchers,
    @JvmField val kind: Int
) : kotlin.jvm.internal.Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): sf.w_2 {
        // Kind 0 selects oneInstance (kind 1), and any other kind selects zeroInstance (kind 0).
        return when (kind) {
            0 -> {
                ThemeValueSupplier.oneInstance.invoke() as sf.w_2
            }
            else -> {
                ThemeValueSupplier.zeroInstance.invoke() as sf.w_2
            }

        }
    }
}

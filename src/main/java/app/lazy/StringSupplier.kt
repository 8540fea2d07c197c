/*
 * Wraps a string-producing function as a ValueProvider, so each get call runs that function again.
 */
package app.lazy

import ie.ValueProvider

class StringSupplier(@JvmField val kind: Int, @JvmField val supplier: () -> String) : ValueProvider {

    override fun get(): Any? {
        // Every branch, including the fallback, invokes the supplier, so kind never changes the
        // result.
        when (kind) {
            0 -> {
                return supplier.invoke()
            }
            1 -> {
                return supplier.invoke()
            }
            2 -> {
                return supplier.invoke()
            }
            else -> {
                return supplier.invoke()
            }
        }
    }
}

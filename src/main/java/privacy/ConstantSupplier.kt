/*
 * A no-argument function that does nothing, offered as one shared instance.
 */
package privacy

class ConstantSupplier : () -> Unit {

    override fun invoke() {
        // Do nothing.
    }

    companion object {

        @JvmField
        val instance = ConstantSupplier()

    }
}

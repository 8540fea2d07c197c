package app.defaults

/**
 * The one shared defaults object.
 */
class Defaults private constructor() {

    companion object {
        /**
         * The private constructor leaves this as the only instance; JvmField exposes it to Java as
         * a static field.
         */
        @JvmField
        val instance = Defaults()
    }
}

/*
 * Ignores the holder and returns the second argument unchanged.
 */
package misadex

object SecondArgLambda : Function2<RegistryHolder?, Any?, Any?> {
    override fun invoke(holder: RegistryHolder?, value: Any?): Any? = value
}

/*
 * Returns its argument unchanged wherever a one-argument function is expected.
 */
package misadex

object IdentityLambda : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? = it
}

/*
 * Always returns null when invoked.
 */
package misadex

object NullLambda : Function0<Any?> {
    override fun invoke(): Any? = null
}

/*
 * Holds a parsed URL together with its full string form, checks the port when the object is built,
 * and exposes encoded parts that UrlPartExtractor and DeferredUrlTask compute lazily from that
 * string on first access. Equality, hashing and toString depend only on the string, and Java
 * serialization swaps the object for a replacement holder.
 */
package app.url

import io.ktor.utils.io.W_2
import kotlinx.serialization.Serializable

@Serializable(with = UrlSerializer::class)
class Url(
    val protocolOrNull: URLProtocol?,
    val host: String,
    val port: Int,
    pathSegmentList: ArrayList<String>,
    parameters: Parameters,
    fragment: String,
    val user: String?,
    val password: String?,
    val trailingQuery: Boolean,
    urlString: String
) : java.io.Serializable {

    val urlString = urlString

    init {
        // 0 counts as not set, so any value from 0 through 65535 passes, while 70000 or -1 throws
        // IllegalArgumentException.
        if (!(port in 0..65535)) {
            val two = port
            throw IllegalArgumentException("Port must be between 0 and 65535, or 0 if not set. " + "Provided: " + two)
        }
    }

    /**
     * A null protocol becomes URLProtocol.EMPTY, so the part extractors always have a protocol
     * name to measure.
     */
    val protocol: URLProtocol = protocolOrNull ?: URLProtocol.EMPTY

    val pathSegments: List<String> by lazy(SegmentsProvider(pathSegmentList, 0))

    private val encodedQuery: String? by lazy(UrlPartExtractor(this, 0))
    /**
     * Each lazy part is computed once, on first read, and then cached; all of them index into
     * urlString.
     */
    val encodedPath: Any by lazy(DeferredUrlTask(0, pathSegmentList, this))

    private val encodedPathAndQuery: String? by lazy(UrlPartExtractor(this, 1))

    private val encodedUser: String? by lazy(UrlPartExtractor(this, 2))

    private val encodedPassword: String? by lazy(UrlPartExtractor(this, 3))

    private val encodedFragment: String? by lazy(UrlPartExtractor(this, 4))

    companion object

    /**
     * Java serialization calls this hook and writes the returned holder in place of the Url, with
     * the holder carrying UrlJavaSerializer and this instance.
     */
    private fun writeReplace(): Any {
        val replacement = W_2()
        replacement.b = UrlJavaSerializer
        replacement.c = this
        return replacement
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Requires exactly the same runtime class and then compares only the URL strings, so two
        // URLs built from different parts but with the same string are equal.
        if (other == null || this::class.java != other::class.java) return false

        return urlString == (other as Url).urlString
    }

    override fun hashCode(): Int = urlString.hashCode()

    override fun toString(): String = urlString

}

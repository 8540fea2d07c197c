package app.url

import app.url.parsing.parseUrl
import io.ktor.utils.io.InternalAPI
import io.ktor.utils.io.JvmSerializer

/**
 * Java serialization of a [Url]: the URL string as bytes, parsed back when read.
 */
@OptIn(InternalAPI::class)
object UrlJavaSerializer : JvmSerializer<Url> {

    override fun jvmSerialize(value: Url): ByteArray = value.urlString.encodeToByteArray()

    override fun jvmDeserialize(value: ByteArray): Url = parseUrl(value.decodeToString())

    /**
     * readResolve makes Java deserialization give back this one instance, not a new copy.
     */
    private fun readResolve(): Any = UrlJavaSerializer
}

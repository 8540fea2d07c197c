/*
 * Writes a Url as one primitive string, its urlString, and reads it back through parseUrl, so a
 * round trip relies on parseUrl accepting what urlString produces.
 */
package app.url

import app.serialization.primitiveDescriptor
import app.url.parsing.parseUrl
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UrlSerializer : KSerializer<Url> {

    override val descriptor: SerialDescriptor = primitiveDescriptor("io.ktor.http.Url")

    override fun serialize(encoder: Encoder, value: Url) {
        encoder.encodeString(value.urlString)
    }

    override fun deserialize(decoder: Decoder): Url {
        return parseUrl(decoder.decodeString())
    }
}

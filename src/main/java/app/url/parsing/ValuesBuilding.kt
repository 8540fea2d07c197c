package app.url.parsing

import app.url.ParametersBuilder
import app.url.decodeComponent
import http.ValuesBuilder

/**
 * Copies the encoded names and values of [builder] into a new [ValuesBuilder], decoded.
 */
fun buildValues(builder: ParametersBuilder): ValuesBuilder {
    val values = ValuesBuilder()
    for (name in builder.names()) {
        // A null from getAll becomes an empty list; each name and value is decoded on its own.
        values.appendAll(name.decodeComponent(), builder.getAll(name).orEmpty().map { it.decodeComponent() })
    }
    return values
}

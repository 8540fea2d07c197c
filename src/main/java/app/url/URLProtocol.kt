package app.url

/**
 * The scheme of a [Url], by its [name]; [EMPTY] when a URL has none.
 */
class URLProtocol(val name: String) : java.io.Serializable {

    companion object {
        /**
         * The empty name; parseUrl gives null, not this, when there is no scheme.
         */
        val EMPTY = URLProtocol("")
    }
}

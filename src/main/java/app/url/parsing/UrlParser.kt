/*
 * Splits the URL string by hand, from the outside in. It cuts off the fragment after the first
 * '#', then the query after the first '?', and then a scheme before '://'. Only when a scheme was
 * found does it read user info, host and port; whatever is left becomes the path. Nothing is
 * percent-decoded here.
 */
package app.url.parsing

import app.url.Parameters
import app.url.URLProtocol
import app.url.Url
import app.url.UrlParseException

/**
 * Parses [urlString] into a [Url]: scheme, user and password, host, port (0 if not set), path
 * segments, query parameters and fragment.
 */
fun parseUrl(urlString: String): Url {
    var rest = urlString
    // The fragment is cut first, so in "a#b?c" the '?' belongs to the fragment "b?c" and there is
    // no query.
    val fragmentIndex = rest.indexOf('#')
    val fragment = if (fragmentIndex == -1) "" else rest.substring(fragmentIndex + 1)
    if (fragmentIndex != -1) rest = rest.substring(0, fragmentIndex)

    val queryIndex = rest.indexOf('?')
    // Null means no '?' at all, while "" means a bare '?'; the flag passed to Url at the end
    // depends on this difference.
    val query = if (queryIndex == -1) null else rest.substring(queryIndex + 1)
    if (queryIndex != -1) rest = rest.substring(0, queryIndex)

    var protocol: URLProtocol? = null
    val schemeEnd = rest.indexOf("://")
    // Requiring index > 0 means a string such as "://x" has no scheme and stays whole as a path.
    if (schemeEnd > 0) {
        protocol = URLProtocol(rest.substring(0, schemeEnd).lowercase())
        rest = rest.substring(schemeEnd + 3)
    }

    var user: String? = null
    var password: String? = null
    var host = ""
    var port = 0
    // Without a scheme, host stays "" and port stays 0, and the whole rest is path.
    if (protocol != null) {
        val authorityEnd = rest.indexOf('/').let { if (it == -1) rest.length else it }
        var authority = rest.substring(0, authorityEnd)
        rest = rest.substring(authorityEnd)
        // The last '@' is used, so an '@' inside the user info stays in the user or password.
        val at = authority.lastIndexOf('@')
        if (at != -1) {
            val userInfo = authority.substring(0, at)
            authority = authority.substring(at + 1)
            val colon = userInfo.indexOf(':')
            user = if (colon == -1) userInfo else userInfo.substring(0, colon)
            password = if (colon == -1) null else userInfo.substring(colon + 1)
        }
        val portStart = authority.lastIndexOf(':')
        // The ']' check keeps IPv6 colons out: "[::1]:8080" gives port 8080 and host "[::1]",
        // while "[::1]" has no port. An empty or non-numeric port, as in "h:", throws.
        if (portStart != -1 && portStart > authority.lastIndexOf(']')) {
            port = authority.substring(portStart + 1).toIntOrNull()
                ?: throw UrlParseException("Invalid port in URL: $urlString")
            authority = authority.substring(0, portStart)
        }
        host = authority
    }

    // "/a/b/" splits into "", "a", "b", "" with the empty ends kept.
    val segments = if (rest.isEmpty()) ArrayList() else ArrayList(rest.split('/'))

    val parameters = LinkedHashMap<String, MutableList<String>>()
    if (!query.isNullOrEmpty()) {
        // Repeated names keep every value in order, so "a=1&a=2&b" gives a to [1, 2] and b to
        // [""].
        for (pair in query.split('&')) {
            if (pair.isEmpty()) continue
            val equals = pair.indexOf('=')
            val name = if (equals == -1) pair else pair.substring(0, equals)
            val value = if (equals == -1) "" else pair.substring(equals + 1)
            parameters.getOrPut(name) { ArrayList() }.add(value)
        }
    }

    return Url(
        protocol, host, port, segments, Parameters(parameters), fragment, user, password,
        query != null && query.isEmpty(), urlString
    )
}

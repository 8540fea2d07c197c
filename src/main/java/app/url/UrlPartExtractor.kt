/*
 * Derives one encoded piece of a Url by scanning its full string rather than re-encoding the
 * parsed fields. Url creates one instance per part: kinds 0 to 3 select a part each, and any other
 * value selects the fragment. Each instance is used as a lazy initializer. Absent parts yield an
 * empty string, while user and password yield null when the matching parsed field is null.
 */
package app.url

/**
 * Computes one encoded part of [url], selected by [kind].
 */
class UrlPartExtractor(val url: Url, val kind: Int): Function0<String?> {
    override fun invoke(): String? {
        when (kind) {
            0 -> {
                // encodedQuery
                val query = url.urlString
                val queryStart = url.urlString.indexOf('?') + 1
                if (queryStart == 0) return ""
                val fragmentStart = url.urlString.indexOf('#', queryStart)
                return if (fragmentStart == -1) query.substring(queryStart) else query.substring(queryStart, fragmentStart)

            }
            1 -> {
                // encodedPathAndQuery
                val path = url.urlString

                val pathStart = url.urlString.indexOf('/', startIndex = url.protocol.name.length + 3)
                if (pathStart == -1) return ""
                val fragmentStart = url.urlString.indexOf('#', pathStart)
                return if (fragmentStart == -1) path.substring(pathStart) else path.substring(pathStart, fragmentStart)

            }
            2 -> {
                // encodedUser
                return if (url.user == null) null else if (url.user!!.isEmpty()) "" else {
                    val start = url.protocol.name.length + 3
                    url.urlString.substring(start, url.urlString.indexOfAny(charArrayOf(':', '@'), start, false))
                }
            }
            3 -> {
                // encodedPassword
                val password = if (url.password == null) null else if (url.password!!.isEmpty()) "" else {
                    val start = url.urlString.indexOf(':', url.protocol.name.length + 3) + 1
                    val end = url.urlString.indexOf('@')
                    url.urlString.substring(start, end)
                }
                return password
            }
            else -> {
                // encodedFragment
                val fragmentIndex = url.urlString.indexOf('#')
                return if (fragmentIndex == -1) "" else url.urlString.substring(fragmentIndex + 1)
            }
        }
    }

}

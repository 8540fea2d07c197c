package headers

/**
 * Headers whose values are passed one by one instead of joined with commas: their values are
 * HTTP dates, which hold a comma themselves.
 */
object SeparateHeaders {
    @JvmField
    val names: Set<String> = setOf("Date", "Expires", "Last-Modified", "If-Modified-Since", "If-Unmodified-Since")
}

package app.url

private const val HEX_DIGITS = "0123456789ABCDEF"

/**
 * Percent-encodes this text as UTF-8 for a URL parameter. Letters, digits and "-._~" stay as they
 * are; a space becomes "+" when [spaceToPlus] is set, else "%20".
 */
fun String.encodeParameter(spaceToPlus: Boolean): String {
    val out = StringBuilder(length)
    for (byte in toByteArray(Charsets.UTF_8)) {
        // Each byte is taken as 0 to 255, so a multibyte character is escaped byte by byte. For
        // example, é becomes %C3%A9.
        val c = (byte.toInt() and 0xFF).toChar()
        when {
            c in 'A'..'Z' || c in 'a'..'z' || c in '0'..'9' || c in "-._~" -> out.append(c)
            c == ' ' && spaceToPlus -> out.append('+')
            else -> out.append('%').append(HEX_DIGITS[c.code shr 4]).append(HEX_DIGITS[c.code and 0xF])
        }
    }
    return out.toString()
}

/**
 * Decodes the "%XX" escapes of this text as UTF-8. A "%" not followed by two hex digits throws
 * when [strict] is set, else it is kept as it is.
 */
fun String.decodeComponent(strict: Boolean = false): String {
    // Text without a % is returned as it is. A "+" is never turned into a space.
    if (indexOf('%') == -1) return this
    val out = StringBuilder(length)
    val bytes = java.io.ByteArrayOutputStream()
    var index = 0
    while (index < length) {
        val c = this[index]
        // index + 2 < length makes sure two characters follow the %. So "%4" at the end is not an
        // escape.
        val high = if (c == '%' && index + 2 < length) Character.digit(this[index + 1], 16) else -1
        val low = if (high != -1) Character.digit(this[index + 2], 16) else -1
        if (c == '%' && low != -1) {
            bytes.write(high * 16 + low)
            index += 3
            continue
        }
        if (c == '%' && strict) {
            throw IllegalArgumentException("Incomplete escape at $index in \"$this\"")
        }
        // Collected bytes are decoded together, so %C3%A9 decodes to é.
        if (bytes.size() > 0) {
            out.append(bytes.toString("UTF-8"))
            bytes.reset()
        }
        out.append(c)
        index++
    }
    if (bytes.size() > 0) out.append(bytes.toString("UTF-8"))
    return out.toString()
}

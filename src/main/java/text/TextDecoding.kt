package text

/**
 * Turns encoded bytes back into text, the helper that uuid.Uuid builds its string with.
 */
object TextDecoding {

    /** Decodes [bytes] as UTF-8. */
    fun decodeToString(bytes: ByteArray): String = bytes.decodeToString()
}

package hex

/**
 * Writes bytes of a long as lowercase hex digits, the helper that uuid.Uuid formats its halves with.
 */
object HexEncoder {

    private val DIGITS = "0123456789abcdef".toByteArray()

    /**
     * Writes bytes [startIndex] until [endIndex] of [value] (byte 0 is the most significant) as two
     * hex digits each into [dst], starting at [dstOffset].
     */
    fun writeHexBytes(value: Long, dstOffset: Int, startIndex: Int, endIndex: Int, dst: ByteArray) {
        var offset = dstOffset
        // dst needs 2 * (endIndex - startIndex) bytes from dstOffset, or the write throws.
        for (index in startIndex until endIndex) {
            // Index 7 shifts by 0 and takes the lowest byte; a byte 0xAB writes "ab".
            val byte = (value ushr ((7 - index) * 8)).toInt() and 0xFF
            dst[offset++] = DIGITS[byte ushr 4]
            dst[offset++] = DIGITS[byte and 0xF]
        }
    }
}

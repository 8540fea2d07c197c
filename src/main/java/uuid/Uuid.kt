/*
 * Stores a 128-bit UUID as two longs. Ordering treats both halves as unsigned, while equality and
 * hashing use the raw bits. toString gives the 36-character dashed hex form, and Java
 * serialization is routed through UuidSerialForm.
 */
package uuid

import hex.HexEncoder
import text.TextDecoding
import java.io.Serializable

public class Uuid(
    public val mostSignificantBits: Long,
    public val leastSignificantBits: Long
) : Comparable<Uuid>, Serializable {

    // Both halves are compared as unsigned values.
    public override fun compareTo(other: Uuid): Int {
        // As unsigned values, a high half of -1 (all ones) sorts after 1, though as signed longs
        // it would sort before.
        if (mostSignificantBits != other.mostSignificantBits) {
            return mostSignificantBits.toULong().compareTo(other.mostSignificantBits.toULong())
        }
        return leastSignificantBits.toULong().compareTo(other.leastSignificantBits.toULong())
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Uuid) return false
        return mostSignificantBits == other.mostSignificantBits && leastSignificantBits == other.leastSignificantBits
    }

    public override fun hashCode(): Int {
        // XOR of the halves, then the upper 32 bits folded into the lower before truncating to
        // Int.
        val bits = mostSignificantBits xor leastSignificantBits
        return (bits xor (bits ushr 32)).toInt()
    }

    public override fun toString(): String {
        // Dashes sit at offsets 8, 13, 18 and 23. HexEncoder fills the five gaps between them, the
        // first three from the high half and the last two from the low half.
        val bytes = ByteArray(36)
        HexEncoder.writeHexBytes(mostSignificantBits, 0, 0, 4, bytes)
        bytes[8] = '-'.code.toByte()
        HexEncoder.writeHexBytes(mostSignificantBits, 9, 4, 6, bytes)
        bytes[13] = '-'.code.toByte()
        HexEncoder.writeHexBytes(mostSignificantBits, 14, 6, 8, bytes)
        bytes[18] = '-'.code.toByte()
        HexEncoder.writeHexBytes(leastSignificantBits, 19, 0, 2, bytes)
        bytes[23] = '-'.code.toByte()
        HexEncoder.writeHexBytes(leastSignificantBits, 24, 2, 8, bytes)
        return TextDecoding.decodeToString(bytes)
    }

    private fun writeReplace(): Any = UuidSerialForm().apply {
        this.mostSignificantBits = this@Uuid.mostSignificantBits
        this.leastSignificantBits = this@Uuid.leastSignificantBits
    }

    public companion object {
        public val NIL: Uuid = Uuid(0L, 0L)
    }

}

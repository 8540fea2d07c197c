/*
 * Externalizable carrier for Uuid that writes exactly two longs, high half first. On reading,
 * readResolve swaps it for a Uuid, returning the shared NIL instance when both halves are zero.
 */
package uuid

import java.io.Externalizable
import java.io.IOException
import java.io.ObjectInput
import java.io.ObjectOutput

/**
 * Serial form of [Uuid].
 */
public class UuidSerialForm : Externalizable {

    public var mostSignificantBits: Long = 0

    public var leastSignificantBits: Long = 0

    private fun readResolve(): Any {
        val mostSignificantBits = mostSignificantBits
        val leastSignificantBits = leastSignificantBits
        return if (mostSignificantBits == 0L && leastSignificantBits == 0L)
            Uuid.NIL
        else Uuid(mostSignificantBits, leastSignificantBits)
    }

    @Throws(IOException::class)
    override fun readExternal(input: ObjectInput) {
        // Reads must follow the order writeExternal used: the high half, then the low half.
        mostSignificantBits = input.readLong()
        leastSignificantBits = input.readLong()
    }

    @Throws(IOException::class)
    override fun writeExternal(output: ObjectOutput) {
        output.writeLong(mostSignificantBits)
        output.writeLong(leastSignificantBits)
    }

    private companion object {

        private const val serialVersionUID: Long = 0L

    }

}

package util;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Reads big-endian values from a byte array, from position up to limit.
 */
public final class ParsableByteArray {
    /**
     * Starts empty with limit 0, so nothing can be read before reset.
     */
    public byte[] data = new byte[0];
    public int position;
    public int limit;

    /** Reads limit bytes of data from its start. */
    public void reset(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void setPosition(int position) {
        // position may equal limit, which means every byte has been read.
        Assertions.checkArgument(position >= 0 && position <= limit);
        this.position = position;
    }

    public void skipBytes(int bytes) {
        // A negative count moves back, under the same bounds check.
        setPosition(position + bytes);
    }

    public int readUnsignedByte() {
        // Reads don't check limit, so the caller checks bytesLeft() first.
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        // Big-endian: bytes 01 02 give 258.
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public int readInt() {
        // Bytes 80 00 00 00 give a negative int, because the top bit is the sign.
        return (readUnsignedByte() << 24) | (readUnsignedByte() << 16) | (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public String readString(int length, Charset charset) {
        String result = new String(data, position, length, charset);
        // position moves by length bytes, not by the number of characters decoded.
        position += length;
        return result;
    }

    /**
     * Reads a byte order mark, if one is next, and returns its charset: EF BB BF is UTF-8, FE FF
     * UTF-16BE and FF FE UTF-16LE. Without one, nothing is read and null is returned.
     */
    public Charset readUtfCharset() {
        if (bytesLeft() >= 3 && data[position] == (byte) 0xEF && data[position + 1] == (byte) 0xBB
                && data[position + 2] == (byte) 0xBF) {
            position += 3;
            return StandardCharsets.UTF_8;
        }
        if (bytesLeft() >= 2) {
            if (data[position] == (byte) 0xFE && data[position + 1] == (byte) 0xFF) {
                position += 2;
                return StandardCharsets.UTF_16BE;
            }
            if (data[position] == (byte) 0xFF && data[position + 1] == (byte) 0xFE) {
                position += 2;
                return StandardCharsets.UTF_16LE;
            }
        }
        return null;
    }
}

/*
 * Keeps all content in one array. Each write replaces it with a longer copy, and each read
 * replaces it with the unread tail. The array therefore holds exactly the unread bytes, and
 * getSize is their count.
 */
package iobuffers;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * A growable byte buffer: bytes are written at the end and read from the front.
 */
public class DataBuffer {
    private byte[] bytes = new byte[0];

    public long getSize() {
        return bytes.length;
    }

    public DataBuffer writeByte(int b) {
        // Only the low 8 bits of the int are kept.
        return write(new byte[] {(byte) b});
    }

    public DataBuffer writeUtf8(String text) {
        return write(text.getBytes(StandardCharsets.UTF_8));
    }

    private DataBuffer write(byte[] more) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(bytes, 0, bytes.length);
        out.write(more, 0, more.length);
        bytes = out.toByteArray();
        return this;
    }

    public byte[] readByteArray(long count) throws EOFException {
        // Asking for more than is stored throws before anything is consumed, so the buffer is left
        // unchanged; with 5 bytes stored, readByteArray(3) returns the first 3 and leaves 2.
        if (count > bytes.length) {
            throw new EOFException();
        }
        byte[] read = Arrays.copyOf(bytes, (int) count);
        bytes = Arrays.copyOfRange(bytes, (int) count, bytes.length);
        return read;
    }

    /**
     * Consumes every stored byte and leaves the buffer empty; an empty buffer gives empty text.
     */
    public String readUtf8() throws EOFException {
        return new String(readByteArray(bytes.length), StandardCharsets.UTF_8);
    }
}

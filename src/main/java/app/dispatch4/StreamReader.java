/*
 * Static wrappers that pass their arguments straight to q83 instance methods and return the read
 * count unchanged. An IOException from the read propagates to the caller.
 */
package app.dispatch4;

import java.io.IOException;

import yads.kc2;
import yads.l30;
import yads.q83;

// Static helpers forwarding to the q83 methods.
public abstract class StreamReader {
    public static int readStream(q83 reader, l30 buffer, int length, boolean closeOnEnd) throws IOException {
        return reader.a(buffer, length, closeOnEnd);
    }
    public static void writeStream(q83 writer, final int length, kc2 writeFn) {
        writer.a(length, writeFn);
    }
}

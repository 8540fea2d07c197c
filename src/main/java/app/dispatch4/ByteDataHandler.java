package app.dispatch4;

import yads.pn0;
import yads.zf2;

// Empty default implementation of the pn0 byte callback
public abstract class ByteDataHandler {
    /**
     * Ignores the bytes and the flag; a null array is never touched.
     */
    public static void handleBytes(pn0 handler, byte[] bytes, zf2 sizeFlag) {
    }
}

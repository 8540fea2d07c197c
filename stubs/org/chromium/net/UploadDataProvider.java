// Stand-in for Cronet's UploadDataProvider (org.chromium.net:cronet-api is not on Maven Central).
package org.chromium.net;

import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;

/** Supplies the body of an upload to Cronet, one buffer at a time. */
public abstract class UploadDataProvider implements Closeable {

    /** The body's length in bytes, or -1 when it is not known. */
    public abstract long getLength() throws IOException;

    /** Fills the buffer with the next part of the body, then tells the sink. */
    public abstract void read(UploadDataSink uploadDataSink, ByteBuffer byteBuffer) throws IOException;

    /** Goes back to the start of the body, then tells the sink. */
    public abstract void rewind(UploadDataSink uploadDataSink) throws IOException;

    @Override
    public void close() throws IOException {
    }
}

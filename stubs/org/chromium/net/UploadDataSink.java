// Stand-in for Cronet's UploadDataSink (org.chromium.net:cronet-api is not on Maven Central).
package org.chromium.net;

/** Hears from an UploadDataProvider when a read or a rewind is done. */
public abstract class UploadDataSink {

    /** A read has put its bytes into the buffer; finalChunk marks the body's end. */
    public abstract void onReadSucceeded(boolean finalChunk);

    /** A rewind is done. */
    public abstract void onRewindSucceeded();
}

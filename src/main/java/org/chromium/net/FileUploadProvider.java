/*
 * Supplies a request body to Cronet from a FileChannel that is opened lazily and shared by the
 * length, read, rewind and close calls. The channel keeps its position between reads, so each read
 * continues where the last one stopped.
 */
package org.chromium.net;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * {@link UploadDataProvider} that reads data from a channel created from a
 * {@link FileChannelProvider}.
 */
public final class FileUploadProvider extends UploadDataProvider {
    public final FileChannelProvider mSource;
    public final Object mLock = new Object();
    public volatile FileChannel mChannel;

    public FileUploadProvider(FileChannelProvider source) {
        mSource = source;
    }

    /**
     * Double-checked locking keeps later calls off the lock, and the recheck inside the lock stops
     * two threads from both opening a channel. If openChannel throws, the field stays null and the
     * next call tries again.
     */
    public final FileChannel getChannel() throws IOException {
        FileChannel channel = mChannel;
        if (channel == null) {
            synchronized (mLock) {
                channel = mChannel;
                if (channel == null) {
                    mChannel = channel = mSource.openChannel();
                }
            }
        }
        return channel;
    }

    @Override
    public long getLength() throws IOException {
        return getChannel().size();
    }

    @Override
    public void read(final UploadDataSink uploadDataSink, final ByteBuffer byteBuffer)
            throws IOException {
        // With an empty buffer, channel.read would return 0 every time and the loop below would
        // never end.
        if (!byteBuffer.hasRemaining()) {
            throw new IllegalStateException("Cronet passed a buffer with no bytes remaining");
        }

        final FileChannel channel = getChannel();

        int bytesRead = 0;
        // Repeats until at least one byte is read or end of file is reached, so a read of zero
        // bytes is never reported on its own.
        while (bytesRead == 0) {
            int read = channel.read(byteBuffer);
            if (read == -1) {
                // Reached EOF.
                break;
            }
            bytesRead += read;
        }

        uploadDataSink.onReadSucceeded(false);
    }

    @Override
    public void rewind(final UploadDataSink uploadDataSink) throws IOException {
        getChannel().position(0);
        uploadDataSink.onRewindSucceeded();
    }

    @Override
    public void close() throws IOException {
        // If no channel was ever opened, there is nothing to close.
        FileChannel channel = mChannel;
        if (channel != null) {
            channel.close();
        }
    }
}

package org.chromium.net;

import java.io.IOException;
import java.nio.channels.FileChannel;

/** Opens the file channel that a {@link FileUploadProvider} reads its upload from. */
public interface FileChannelProvider {
    /**
     * A failure to open reaches the caller as an IOException.
     */
    FileChannel openChannel() throws IOException;
}

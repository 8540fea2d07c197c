package pathcodec;

import java.io.EOFException;

import iobuffers.DataBuffer;
import iobuffers.FsPath;

/**
 * Turns buffered text into paths.
 */
public final class PathCodec {
    public static final String SLASH = "/";

    private PathCodec() {
    }

    /** The buffer's text as a path; with normalize unset the text stays as it is. */
    public static FsPath toPath(DataBuffer buffer, boolean normalize) {
        try {
            return new FsPath(buffer.readUtf8());
        } catch (EOFException e) {
            // EOFException becomes an unchecked IllegalStateException, so callers need no throws
            // clause.
            throw new IllegalStateException(e);
        }
    }
}

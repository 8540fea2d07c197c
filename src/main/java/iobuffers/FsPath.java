/*
 * Wraps a path string unchanged; toString returns it as is, and SEPARATOR is the platform's file
 * separator.
 */
package iobuffers;

/**
 * A file system path.
 */
public class FsPath {
    public static final String SEPARATOR = java.io.File.separator;

    public final String path;

    public FsPath(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return path;
    }
}

package pathcodec;

import android.text.TextUtils;

import java.io.EOFException;
import java.util.ArrayDeque;

import iobuffers.DataBuffer;
import iobuffers.FsPath;

/**
 * Turns buffered text into paths.
 */
public final class PathCodec {
    public static final String SLASH = "/";

    private PathCodec() {
    }

    /**
     * The buffer's text as a path; with normalize unset the text stays as it is. With normalize set,
     * "." segments and repeated slashes go, and ".." takes away the name before it (at the root of
     * an absolute path it goes too): "/a/./b/../c//d" becomes "/a/c/d".
     */
    public static FsPath toPath(DataBuffer buffer, boolean normalize) {
        try {
            String text = buffer.readUtf8();
            if (normalize) {
                boolean absolute = text.startsWith(SLASH);
                ArrayDeque<String> names = new ArrayDeque<>();
                for (String name : text.split(SLASH)) {
                    if (name.equals("..") && !names.isEmpty() && !names.getLast().equals("..")) {
                        names.removeLast();
                    } else if (!name.isEmpty() && !name.equals(".") && !(absolute && name.equals(".."))) {
                        names.addLast(name);
                    }
                }
                text = (absolute ? SLASH : "") + TextUtils.join(SLASH, names);
            }
            return new FsPath(text);
        } catch (EOFException e) {
            throw new IllegalStateException(e);
        }
    }
}

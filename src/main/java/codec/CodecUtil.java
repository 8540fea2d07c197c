package codec;

import io.bidmachine.media3.common.b_2;

/**
 * Decoder helpers.
 */
public final class CodecUtil {
    private CodecUtil() {
    }

    /** The other mime type a decoder may declare for the format, or null when there is none. */
    public static String alternativeMimeType(b_2 format) {
        // No format gets an alternative, so callers must handle null.
        return null;
    }
}

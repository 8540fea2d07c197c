package codec;

import io.bidmachine.media3.common.b_2;

/**
 * A decoder and the format checks that it answers.
 */
public class CodecInfo {
    public String mimeType;

    public boolean isFormatSupported(b_2 format, boolean initialize) {
        return isCompatible(format);
    }

    public boolean isCompatible(b_2 format) {
        // A null mimeType never matches, and the comparison is exact, so case matters.
        return mimeType != null && mimeType.equals(format.n);
    }
}

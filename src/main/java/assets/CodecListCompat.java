package assets;

import android.media.MediaCodecInfo;

/**
 * The device's codec list and what its codecs support.
 */
public interface CodecListCompat {
    int getCodecCount();

    /**
     * Indices are expected to run from 0 to below getCodecCount().
     */
    MediaCodecInfo getCodecInfoAt(int index);

    boolean secureDecodersExplicit();

    boolean isFeatureSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    boolean isFeatureRequired(String feature, MediaCodecInfo.CodecCapabilities capabilities);
}

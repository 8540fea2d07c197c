package app.ads2;

import androidx.media3.common.DrmInitData;

/**
 * The format of a track; drmInitData is null when the track is not protected.
 */
public final class TrackFormat {
    public final DrmInitData drmInitData;

    /**
     * Pass null for a track that is not protected.
     */
    public TrackFormat(DrmInitData drmInitData) {
        this.drmInitData = drmInitData;
    }
}

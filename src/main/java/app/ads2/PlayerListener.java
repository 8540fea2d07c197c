package app.ads2;

import com.google.android.exoplayer2.metadata.Metadata;

/**
 * Hears the player's metadata and device changes.
 */
public interface PlayerListener {
    /**
     * Given as Object, so the metadata type is not fixed here.
     */
    void onMediaMetadataChanged(Object mediaMetadata);

    void onMetadata(Metadata metadata);

    void onDeviceInfoChanged(DeviceDetails details);
}

// Stand-in for the track selection of the media3 copy bundled in the BidMachine SDK (renamed package selection).
package selection;

import chunk.MediaChunk;
import chunk.MediaChunkArray;
import io.bidmachine.media3.common.Format;
import source.TrackGroupArray;

import java.util.List;

public interface TrackSelection {
    void enable();

    void disable();

    /**
     * Gives a TrackGroupArray here, whereas media3 gives the single TrackGroup the selection picks
     * from.
     */
    TrackGroupArray getTrackGroup();

    int length();

    Format getFormat(int index);

    int getIndexInTrackGroup(int index);

    int indexOfFormat(Format format);

    int indexOf(int indexInTrackGroup);

    Format getSelectedFormat();

    int getSelectedIndex();

    int getSelectedIndexInTrackGroup();

    int getSelectionReason();

    Object getSelectionData();

    void onPlaybackSpeed(float playbackSpeed);

    void onDiscontinuity();

    void onRebuffer();

    void onPlayWhenReadyChanged(boolean playWhenReady);

    void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs, List queue, MediaChunkArray[] mediaChunkIterators);

    int evaluateQueueSize(long playbackPositionUs, List queue);

    boolean shouldCancelChunkLoad(long playbackPositionUs, MediaChunk loadingChunk, List queue);

    boolean excludeTrack(int index, long exclusionDurationMs);

    boolean isTrackExcluded(int index, long nowMs);
}

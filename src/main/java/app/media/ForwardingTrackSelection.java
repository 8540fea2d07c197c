/*
 * Wraps a TrackSelection together with a TrackGroupArray and forwards most calls unchanged to the
 * wrapped selection. The track group supplies the Format objects. getFormat and getSelectedFormat
 * turn the selection's track-group indices into entries of trackGroup.formats. indexOfFormat goes
 * the other way, from a format to the selection's index. equals and hashCode combine both fields,
 * so two wrappers around one selection but with different groups are distinct.
 */
package app.media;

import chunk.MediaChunk;
import chunk.MediaChunkArray;
import io.bidmachine.media3.common.Format;
import selection.TrackSelection;
import source.TrackGroupArray;

import java.util.List;

public final class ForwardingTrackSelection implements TrackSelection {

    /**
     * The delegate. Lifecycle, queue and exclusion calls go straight to it, so its state is the
     * wrapper's state.
     */
    public final TrackSelection selection;
    /**
     * Source of formats; the selection's track-group indices are used as indices into its formats
     * array.
     */
    public final TrackGroupArray trackGroup;

    public ForwardingTrackSelection(final TrackSelection selection, final TrackGroupArray trackGroup) {
        this.selection = selection;
        this.trackGroup = trackGroup;
    }

    @Override
    public final void onDiscontinuity() {
        this.selection.onDiscontinuity();
    }

    @Override
    public final void onRebuffer() {
        this.selection.onRebuffer();
    }

    @Override
    public final void onPlayWhenReadyChanged(final boolean enabled) {
        this.selection.onPlayWhenReadyChanged(enabled);
    }

    @Override
    public final boolean excludeTrack(final int i, final long j) {
        return this.selection.excludeTrack(i, j);
    }

    @Override
    public final void disable() {
        this.selection.disable();
    }

    @Override
    public final boolean isTrackExcluded(final int i, final long j) {
        return this.selection.isTrackExcluded(i, j);
    }

    @Override
    public final void enable() {
        this.selection.enable();
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ForwardingTrackSelection)) {
            return false;
        } else {
            ForwardingTrackSelection other = (ForwardingTrackSelection) obj;
            return this.selection.equals(other.selection) && this.trackGroup.equals(other.trackGroup);
        }
    }

    @Override
    public final int evaluateQueueSize(final long j, final List list) {
        return this.selection.evaluateQueueSize(j, list);
    }

    @Override
    public final int indexOfFormat(final Format format) {
        // Two-step lookup: trackGroup.indexOf gives the format's position in the group, then the
        // selection converts that group index into its own index. Whatever either step returns for
        // an absent format passes through unchanged.
        return this.selection.indexOf(this.trackGroup.indexOf(format));
    }

    @Override
    public final boolean shouldCancelChunkLoad(final long j, final MediaChunk chunk, final List list) {
        return this.selection.shouldCancelChunkLoad(j, chunk, list);
    }

    @Override
    public final Format getFormat(final int i) {
        // Maps selection index i to a track-group index, then reads that array slot; an index
        // outside the array throws ArrayIndexOutOfBoundsException.
        return this.trackGroup.formats[this.selection.getIndexInTrackGroup(i)];
    }

    @Override
    public final int getIndexInTrackGroup(final int i) {
        return this.selection.getIndexInTrackGroup(i);
    }

    @Override
    public final Format getSelectedFormat() {
        // Same mapping as getFormat, applied to the index the selection currently has selected.
        return this.trackGroup.formats[this.selection.getSelectedIndexInTrackGroup()];
    }

    @Override
    public final int getSelectedIndex() {
        return this.selection.getSelectedIndex();
    }

    @Override
    public final int getSelectedIndexInTrackGroup() {
        return this.selection.getSelectedIndexInTrackGroup();
    }

    @Override
    public final Object getSelectionData() {
        return this.selection.getSelectionData();
    }

    @Override
    public final int getSelectionReason() {
        return this.selection.getSelectionReason();
    }

    @Override
    public final TrackGroupArray getTrackGroup() {
        // Returns the stored group, not one taken from the delegate.
        return this.trackGroup;
    }

    @Override
    public final void updateSelectedTrack(final long j, final long k, final long l, final List list, final MediaChunkArray[] chunkArray) {
        this.selection.updateSelectedTrack(j, k, l, list, chunkArray);
    }

    @Override
    public final int hashCode() {
        // Computed as selection hash + (group hash + 527) * 31. Example: hashes 2 and 3 give 2 +
        // 530 * 31 = 16432. Integer overflow wraps around.
        return this.selection.hashCode() + ((this.trackGroup.hashCode() + 527) * 31);
    }

    @Override
    public final int indexOf(final int i) {
        return this.selection.indexOf(i);
    }

    @Override
    public final int length() {
        return this.selection.length();
    }

    @Override
    public final void onPlaybackSpeed(final float speed) {
        this.selection.onPlaybackSpeed(speed);
    }
}

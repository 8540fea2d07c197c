package extractor;

/**
 * Receives the tracks and the seek index that an extractor finds.
 */
public interface TrackSink {
    void onSeekIndex(SeekIndex seekIndex);

    void endTracks();

    /**
     * Returns where this track's samples go; a DiscardingTrack can take them to drop them.
     */
    TrackTarget track(int id, int type);
}

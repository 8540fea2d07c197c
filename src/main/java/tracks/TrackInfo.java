package tracks;

import trackgroups.TrackGroupData;

/**
 * One track of a group, with how well the renderer supports it.
 */
public class TrackInfo {
    public final int rendererIndex;
    public final TrackGroupData group;
    public final int trackIndex;
    public final TrackParameters parameters;
    public final int support;

    /**
     * Nothing checks trackIndex against group.length. support is kept as a plain int code.
     */
    public TrackInfo(int rendererIndex, TrackGroupData group, int trackIndex, TrackParameters parameters, int support) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.support = support;
    }
}

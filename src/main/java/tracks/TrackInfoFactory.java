package tracks;

import collections.RegularFrozenList;
import trackgroups.TrackGroupData;

/**
 * Builds the track infos of one group.
 */
public interface TrackInfoFactory {
    /**
     * Takes one support entry per track of the group.
     */
    RegularFrozenList create(int rendererIndex, TrackGroupData group, int[] supports);
}

/*
 * Holds a decoded tx3g sample as at most one cue that is valid from time 0 on, with EMPTY shared
 * by all samples that have no text.
 */
package app.subtitle.tx3g;

import text.Cue;
import text.Subtitle;

import util.Assertions;

import java.util.Collections;
import java.util.List;

/**
 * A representation of a tx3g subtitle.
 */
public final class Tx3gSubtitle implements Subtitle {

    public static final Tx3gSubtitle EMPTY = new Tx3gSubtitle();

    public final List<Cue> cues;

    public Tx3gSubtitle(Cue cue) {
        cues = Collections.singletonList(cue);
    }

    public Tx3gSubtitle() {
        cues = Collections.emptyList();
    }

    @Override
    public final int getEventTimeCount() {
        return 1;
    }

    @Override
    public final long getEventTime(int index) {
        Assertions.checkArgument(index == 0);
        return 0;
    }

    @Override
    public final int getNextEventTimeIndex(long timeUs) {
        // The only event is at time 0, so earlier times point to index 0 and later times have no
        // next event, giving -1.
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public final List<Cue> getCues(long timeUs) {
        // Negative times fall before that event and show no cues.
        return timeUs >= 0 ? cues : Collections.emptyList();
    }
}

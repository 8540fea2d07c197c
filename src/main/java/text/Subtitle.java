package text;

import java.util.List;

/**
 * Cues that change at a list of event times.
 */
public interface Subtitle {
    int getEventTimeCount();

    /**
     * Valid indices run from 0 to getEventTimeCount() - 1.
     */
    long getEventTime(int index);

    int getNextEventTimeIndex(long timeUs);

    List<Cue> getCues(long timeUs);
}

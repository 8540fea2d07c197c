package source;

import io.bidmachine.media3.common.Format;

/**
 * The group of track formats that a track selection picks from.
 */
public class TrackGroupArray {
    public final Format[] formats;

    public TrackGroupArray(Format... formats) {
        this.formats = formats;
    }

    /** The format's index in this group, or -1 when it is not here. */
    public int indexOf(Format format) {
        for (int i = 0; i < formats.length; i++) {
            // Compares references, so an equal but different Format object gives -1.
            if (formats[i] == format) {
                return i;
            }
        }
        return -1;
    }
}

/*
 * Wraps an array of media resources given as varargs.
 */
package video.motion;

import media.MediaResource;

public final class SourceList {

    public final MediaResource[] sources;

    public SourceList(MediaResource... sources) {
        this.sources = sources;
    }

}

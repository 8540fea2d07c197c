package loader;

import java.io.IOException;

/**
 * Work that a loader runs on its own thread.
 */
public interface Loadable {
    void load() throws IOException;

    /**
     * Asks the work to stop; load is expected to notice and end.
     */
    void cancelLoad();
}

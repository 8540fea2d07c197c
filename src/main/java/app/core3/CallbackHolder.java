package app.core3;

import ad.load.LoadError;
import ad.vast.VastLoadCallback;

/**
 * Hears how a VAST ad's load ended.
 */
public interface CallbackHolder {
    /**
     * Gets the loader whose load ended, with the error it ended on.
     */
    void handleResult(VastLoadCallback loader, LoadError error);
}

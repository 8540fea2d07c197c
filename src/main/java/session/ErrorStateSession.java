package session;

import datacopy.DataCopier;

import drm.SessionException;

/**
 * A DRM session that failed when it was opened and stays failed.
 */
public final class ErrorStateSession implements DataCopier {
    /**
     * Final: the error seen at opening is the one this session keeps.
     */
    public final SessionException error;
    public final int type;

    public ErrorStateSession(SessionException error, int type) {
        this.error = error;
        this.type = type;
    }
}

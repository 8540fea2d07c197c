package cylalix;

import com.iab.omid.library.appodeal.adsession.AdSession;

/**
 * Holds a video ad's measurement session.
 */
public final class OmidSessionHolder {
    /**
     * Set back to null once OmidSessionTask finishes the session.
     */
    public AdSession adSession;
}

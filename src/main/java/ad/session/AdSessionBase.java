package ad.session;

import android.view.View;

import com.iab.omid.library.appodeal.adsession.AdSession;
import com.iab.omid.library.appodeal.adsession.media.MediaEvents;

/**
 * A measured ad session: the OMID session, the ad's view and the listener of its events.
 */
public abstract class AdSessionBase {
    public AdSession adSession;
    public View adView;
    /**
     * Held as Object, so no listener type is enforced here.
     */
    public Object eventListener;
    /** The session's media events; null for an ad without media. */
    public MediaEvents mediaEvents;

    /**
     * Records one event, by name, for this session.
     */
    public abstract void logEvent(String event);

    /** How long to wait, in milliseconds, before the ad's view is torn down. */
    public abstract long destroyDelay();
}

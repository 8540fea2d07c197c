package cylalix;

import ad.listener.OmidVideoListener;
import ad.load.LoadError;

import com.iab.omid.library.appodeal.adsession.AdSession;
import com.iab.omid.library.appodeal.adsession.ErrorType;
import com.iab.omid.library.appodeal.adsession.media.MediaEvents;

import logging.Logger2;

/**
 * The measurement session of a VAST video ad.
 */
public class OmidAdSession implements OmidVideoListener {
    public AdSession adSession;
    /** The video's media events; null until the session has them. */
    public MediaEvents mediaEvents;

    public static void logEvent(String event) {
        Logger2.log("OMID session: " + event);
    }

    /** A load error ends up in the session as a video error. */
    public void reportError(LoadError error) {
        // Without a session the error is dropped and nothing is logged.
        if (adSession != null) {
            // The error's string form is the message; a null error gives "null".
            adSession.error(ErrorType.VIDEO, String.valueOf(error));
            logEvent("error");
        }
    }
}

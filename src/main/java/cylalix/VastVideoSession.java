/*
 * Sends the OMID loaded event for a VAST video ad, building VastProperties from the duration that
 * VastAdTask stores. If that duration is still null, the media is described as non-skippable.
 * Otherwise it is skippable, with the duration as the skip offset.
 */
package cylalix;

import com.iab.omid.library.appodeal.adsession.AdEvents;
import com.iab.omid.library.appodeal.adsession.media.Position;
import com.iab.omid.library.appodeal.adsession.media.VastProperties;

import ad.vast.VastModel;
import video.OmidVideoListener;

import java.util.ArrayList;

public final class VastVideoSession extends OmidAdSession implements OmidVideoListener, VastModel {
    /**
     * This stays null until a kind 1 VastAdTask assigns it.
     */
    public Float duration;
    /**
     * This raw list is what kind 0 of VastAdTask dispatches.
     */
    public final ArrayList events = new ArrayList();

    public VastVideoSession() {
        super(false);
    }

    @Override
    public final void notifyLoaded(AdEvents adEvents) {
        VastProperties vastProperties;
        Float videoDuration = this.duration;
        if (videoDuration == null) {
            vastProperties = VastProperties.createVastPropertiesForNonSkippableMedia(true, Position.STANDALONE);
        } else {
            // The duration becomes the skip offset, autoplay is true and the position is
            // standalone.
            vastProperties = VastProperties.createVastPropertiesForSkippableMedia(videoDuration.floatValue(), true, Position.STANDALONE);
        }
        adEvents.loaded(vastProperties);
        logEvent("onAdLoaded");
    }
}

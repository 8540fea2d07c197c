package ad.session;

import java.io.Serializable;

/**
 * A measured session of an ad that plays media, whose start and volume changes are reported.
 */
public abstract class MediaAdSession extends AdSessionBase implements Serializable {
}

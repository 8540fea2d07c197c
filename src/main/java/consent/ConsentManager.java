package consent;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

/**
 * The GDPR consent state of the game: the UMP consent information and the parameters its update
 * is requested with. AdUtils creates it once (nativeInitGDPRCMP) and SdkManager keeps it.
 */
public class ConsentManager {
    public final Activity activity;
    public final ConsentInformation consentInformation;
    public final ConsentRequestParameters params;
    /** Set before the manual flow's consent info update (SdkManager), so it runs at most once. */
    public boolean requested;
    /** Set before the automatic flow's consent info update (AdUtils), so it runs at most once. */
    public boolean consentRequested;

    public ConsentManager(Activity activity) {
        this.activity = activity;
        // Fetched once here; both the manual and the automatic flow read this same consent
        // information.
        this.consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        // Built with nothing set, so every update is requested with the default parameters.
        this.params = new ConsentRequestParameters.Builder().build();
    }
}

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
    /** Set before the first consent info update, so the update runs at most once. */
    public boolean requested;

    public ConsentManager(Activity activity) {
        this.activity = activity;
        this.consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        this.params = new ConsentRequestParameters.Builder().build();
    }
}

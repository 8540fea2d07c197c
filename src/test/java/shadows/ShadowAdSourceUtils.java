/*
 * Under Robolectric, these methods replace AdSourceUtils' natives, which take referrer and
 * campaign strings and two calls without arguments. Each call is recorded in NativeCalls as a
 * class-dot-method key followed by its arguments in order.
 */
package shadows;

import com.facebook.appevents.b.AdSourceUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Records each call into AdSourceUtils' natives in NativeCalls. */
@Implements(AdSourceUtils.class)
public class ShadowAdSourceUtils {

    @Implementation
    protected static void receiveFacebookApi(String data) {
        NativeCalls.record("AdSourceUtils.receiveFacebookApi", data);
    }

    @Implementation
    protected static void receiveGoogleReferrerApi(String referrer) {
        NativeCalls.record("AdSourceUtils.receiveGoogleReferrerApi", referrer);
    }

    /**
     * With no arguments, only the key is recorded.
     */
    @Implementation
    protected static void nativeSendLog() {
        NativeCalls.record("AdSourceUtils.nativeSendLog");
    }

    @Implementation
    protected static void nativeCallS2S() {
        NativeCalls.record("AdSourceUtils.nativeCallS2S");
    }

    @Implementation
    protected static void receiveGoogleReferrerBroadcast(String referrer) {
        NativeCalls.record("AdSourceUtils.receiveGoogleReferrerBroadcast", referrer);
    }

    /**
     * The campaign id is recorded before the campaign name, matching the parameter order.
     */
    @Implementation
    protected static void receiveFacebookContentProvider(String fb_campaign_id, String fb_campaign_name) {
        NativeCalls.record("AdSourceUtils.receiveFacebookContentProvider", fb_campaign_id, fb_campaign_name);
    }
}

// Stand-in for the HyBid SDK's in-app browser activity: called members only.
package net.pubnative.lite.sdk.utils.browser;

import android.app.Activity;
import android.view.View;

public class BrowserActivity extends Activity {
    /** Long-click handler: the stand-in browser holds no page, so the long click is left unconsumed. */
    public static boolean a(BrowserActivity activity, View view) {
        return false;
    }
}

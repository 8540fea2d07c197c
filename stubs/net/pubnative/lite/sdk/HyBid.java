// Stand-in for the Verve HyBid SDK's HyBid (shrunk member b): called members only, doing nothing.
package net.pubnative.lite.sdk;

import android.app.Application;

public class HyBid {
    public static void b(Application p0) {
    }
}

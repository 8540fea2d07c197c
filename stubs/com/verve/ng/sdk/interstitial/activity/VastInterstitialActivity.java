// Stand-in for Verve HyBid: the activity that shows a VAST interstitial, with its video player.
package com.verve.ng.sdk.interstitial.activity;

import android.app.Activity;

public class VastInterstitialActivity extends Activity {
    public final Player f = new Player();

    public void c() {
    }

    // Stand-in for the activity's video player.
    public static class Player {
        public void W() {
        }

        public void Z() {
        }
    }
}

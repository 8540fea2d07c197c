// Stand-in for AppLovin MAX: an interstitial ad unit.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAdListener;

/**
 * showAd fires every event before returning, unlike MAX.
 */
public class MaxInterstitialAd extends MaxFullscreenAd {
    public MaxInterstitialAd(String adUnitId, Context context) {
        super(adUnitId);
    }

    public void setListener(MaxAdListener listener) { this.listener = listener; }

    public void showAd(Activity activity) {
        present(activity, null);
    }
}

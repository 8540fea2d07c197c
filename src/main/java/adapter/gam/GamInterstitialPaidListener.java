/*
 * Passes each paid event from an interstitial to that interstitial's dispatch as an IndexedAction
 * holding this listener and the AdValue; only the action index differs from the banner and
 * rewarded listeners.
 */
package adapter.gam;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import action.IndexedAction;

public final class GamInterstitialPaidListener implements OnPaidEventListener {

    public final GamInterstitialAd interstitial;

    public GamInterstitialPaidListener(GamInterstitialAd banner) {
        this.interstitial = banner;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        IndexedAction action = new IndexedAction(14, this, adValue);
        interstitial.dispatch(action);
    }
}

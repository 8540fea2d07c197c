/*
 * Passes each paid event from a rewarded ad to that ad's dispatch as an IndexedAction holding this
 * listener and the AdValue; only the action index differs from the other paid listeners.
 */
package adapter.gam;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import action.IndexedAction;

public final class GamRewardedPaidListener implements OnPaidEventListener {

    public final GamRewardedAd rewarded;

    public GamRewardedPaidListener(GamRewardedAd banner) {
        this.rewarded = banner;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        IndexedAction action = new IndexedAction(17, this, adValue);
        rewarded.dispatch(action);
    }
}

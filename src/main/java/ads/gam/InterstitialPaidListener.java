/*
 * Forwards each paid event of an interstitial to its owning ad by posting a SwitchTask built with
 * the code 5, this listener and the AdValue.
 */
package ads.gam;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import tasks.SwitchTask;

public final class InterstitialPaidListener implements OnPaidEventListener {

    public final GamInterstitialAd owner;

    public  InterstitialPaidListener(GamInterstitialAd owner) {
        this.owner = owner;
    }

    @Override
    public final void onPaidEvent(final AdValue adValue) {
        owner.postTask(new SwitchTask(5, this, adValue));
    }
}

/*
 * Forwards each paid event of a rewarded ad to its owning ad by posting a SwitchTask built with
 * the code 8, this listener and the AdValue.
 */
package ads.gam;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import tasks.SwitchTask;

public final class RewardedPaidListener implements OnPaidEventListener {

    public final GamRewardedAd owner;

    public RewardedPaidListener(GamRewardedAd gamRewardedAd) {
        this.owner = gamRewardedAd;
    }

    @Override
    public final void onPaidEvent(final AdValue adValue) {
        owner.postTask(new SwitchTask(8, this, adValue));
    }
}

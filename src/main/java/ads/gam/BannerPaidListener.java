/*
 * Receives paid events from a banner view and posts each AdValue, with this listener, to the
 * owning banner ad as a SwitchTask built with the code 2.
 */
package ads.gam;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import tasks.SwitchTask;

public final class BannerPaidListener implements OnPaidEventListener {

    public final GamBannerAd owner;

    public BannerPaidListener(GamBannerAd owner) {
        this.owner = owner;
    }

    @Override
    public final void onPaidEvent(final AdValue adValue) {
        owner.postTask(new SwitchTask(2, this, adValue));
    }
}

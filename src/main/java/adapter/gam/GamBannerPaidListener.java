/*
 * Forwards each paid event of a banner view to that banner as an IndexedAction carrying this
 * listener and the AdValue, so revenue handling runs through the banner's dispatch.
 */
package adapter.gam;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import action.IndexedAction;

public final class GamBannerPaidListener implements OnPaidEventListener {

    public final GamBannerAd banner;

    public GamBannerPaidListener(GamBannerAd banner) {
        this.banner = banner;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        IndexedAction action = new IndexedAction(11, this, adValue);
        banner.dispatch(action);
    }
}

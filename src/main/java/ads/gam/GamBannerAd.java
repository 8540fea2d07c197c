/*
 * Loads one Ad Manager banner of a fixed size into a view that is exposed through getAdView.
 * loadAd builds the view and wires the load listener and the paid listener before it starts the
 * load. destroyAd unwires the view and releases it.
 */
package ads.gam;

import work.AdNetworkListener;

import android.content.Context;
import android.view.ViewGroup;

import app.ads3.BannerListener;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import network.BannerNetworkAd;
import network.LoadCallback;
import network.NetworkParams;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

import session.AdSession;

public final class GamBannerAd extends BannerNetworkAd {

    /**
     * Null before loadAd and after destroyAd; each loadAd replaces it with a new view.
     */
    public AdManagerAdView adView;
    public final AdSize adSize;

    public GamBannerAd(AdSession de, NetworkParams v, AdsFormat adsFormat, Waterfall.Configuration.AdUnit adUnit, AdNetworkListener listener, AdSize adSize) {
        super(de, v, adsFormat, adUnit, listener);
        this.adSize = adSize;
    }

    @Override
    public final void destroyAd() {
        if (adView != null) {
            // The paid listener is cleared before destroy, and the field is nulled so a second
            // destroyAd does nothing.
            adView.setOnPaidEventListener(null);
            adView.destroy();
            adView = null;
        }
    }

    @Override
    public final void loadAd(Context context, LoadCallback loadCallback) {
        adView = new AdManagerAdView(context);
        adView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        adView.setAdUnitId(adUnit.getAdUnitId());
        adView.setAdListener(new BannerListener(GamBannerAd.this, loadCallback, 4));
        adView.setOnPaidEventListener(new BannerPaidListener(GamBannerAd.this));
        adView.setAdSize(adSize);
        adView.loadAd(GamAdUtils.buildRequest(adUnit));
    }

    @Override
    public final AdManagerAdView getAdView() {
        return adView;
    }
}

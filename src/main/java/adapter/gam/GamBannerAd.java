/*
 * Waterfall banner backed by an AdManagerAdView of the size the adapter chose. load creates a new
 * view, wires the load and paid listeners, then sends the request. getAdView exposes that view.
 * destroy detaches the paid listener and releases the view, after which getAdView returns null.
 */
package adapter.gam;

import work.VastAdInfo;

import android.content.Context;
import android.view.ViewGroup;

import app.ads3.BannerListener;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import core.AdLifecycle;

import waterfall.BannerWaterfallAd;
import waterfall.ComponentRequest;
import waterfall.LoadListener;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

public final class GamBannerAd extends BannerWaterfallAd {

    public final AdSize adSize;
    public AdManagerAdView adView;

    public GamBannerAd(
        AdLifecycle lifeCycle,
        ComponentRequest componentRequest,
        AdsFormat adsFormat,
        Waterfall.Configuration.AdUnit adUnit,
        VastAdInfo info,
        AdSize adSize
    ) {
        super(lifeCycle, componentRequest, adsFormat, adUnit, info);
        this.adSize = adSize;
    }

    @Override
    public void destroy() {
        if (adView != null) {
            // The paid listener is cleared before destroy so no late paid event reaches this
            // banner; nulling the field makes a second destroy do nothing.
            adView.setOnPaidEventListener(null);
            adView.destroy();
            adView = null;
        }
    }

    @Override
    public void load(Context context, LoadListener waterfallListener) {
        adView = new AdManagerAdView(context);
        // The view fills its parent; the ad's own size is set separately below.
        adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adView.setAdUnitId(adUnit.getAdUnitId());
        adView.setAdListener(new BannerListener(this, waterfallListener, 5));
        adView.setOnPaidEventListener(new GamBannerPaidListener(this));
        // Unit id and size are both set before loadAd, since the view needs them in place when the
        // request starts.
        adView.setAdSize(adSize);
        adView.loadAd(GamAdRequestUtils.createAdRequest(adUnit));
    }

    @Override
    public AdManagerAdView getAdView() {
        return adView;
    }
}

/*
 * Wraps one Ad Manager banner view as a NetworkAd. loadAd builds the view at the fixed size,
 * attaches a BannerListener that relays the outcome to the given callback adapter, and starts the
 * request; destroy tears the view down. The variant set at construction picks the request builder,
 * and the listener gets the same number. The adView field is the state shared between loading and
 * destroying.
 */
package app.ads3;

import android.content.Context;
import android.view.ViewGroup;

import adnetwork.AdRequestContext;
import adnetwork.AdUnitParams;
import adnetwork.NetworkAd;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import app.callback.CallbackAdapter;

import io.bidmachine.AdsFormat;

public final class BannerAdapter extends NetworkAd {

    /**
     * Null until loadAd runs and again after destroy. Each loadAd call assigns a fresh view.
     */
    public AdManagerAdView adView;
    public final int variant;
    public final AdSize adSize;

    public BannerAdapter(AdRequestContext requestContext, AdsFormat adsFormat, AdUnitParams params, AdSize size, int variant) {
        super(requestContext, adsFormat, params);
        this.variant = variant;
        adSize = size;
    }

    /**
     * Reads the field into a local once, destroys that view and clears the field. A destroy before
     * any load, or a second destroy, finds null and does nothing.
     */
    private void destroyVariant0() {
        BaseAdView BaseAdView = adView;

        if (BaseAdView != null) {
            BaseAdView.destroy();
            adView = null;
        }
    }

    private void destroyVariant1() {
        BaseAdView BaseAdView = adView;

        if (BaseAdView != null) {
            BaseAdView.destroy();
            adView = null;
        }
    }

    private void destroyVariant2() {
        BaseAdView BaseAdView = adView;

        if (BaseAdView != null) {
            BaseAdView.destroy();
            adView = null;
        }
    }

    /**
     * Layout params of -1 by -1 mean MATCH_PARENT both ways, so the banner fills its container.
     * The listener and size are set before loadAd starts the request, and the request comes from
     * the RequestBuilder in this package.
     */
    private void loadAdVariant0(Context context, CallbackAdapter callbackAdapter) {
        adView = new AdManagerAdView(context);
        adView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        adView.setAdUnitId(params.adUnitId);
        adView.setAdListener(new BannerListener(this, callbackAdapter, 0));
        adView.setAdSize(adSize);
        adView.loadAd(RequestBuilder.build(requestContext, params));
    }

    /**
     * Same as the variant 0 load, except the listener is tagged 1 and the request is built by
     * gamalt.RequestBuilder.
     */
    private void loadAdVariant1(Context context, CallbackAdapter callbackAdapter) {
        adView = new AdManagerAdView(context);
        adView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        adView.setAdUnitId(params.adUnitId);
        adView.setAdListener(new BannerListener(this, callbackAdapter, 1));
        adView.setAdSize(adSize);
        adView.loadAd(gamalt.RequestBuilder.build(requestContext, params));
    }

    /**
     * Same as the variant 0 load, except the listener is tagged 2 and the request is built by
     * gamextra.RequestBuilder.
     */
    private void loadAdVariant2(Context context, CallbackAdapter callbackAdapter) {
        adView = new AdManagerAdView(context);
        adView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        adView.setAdUnitId(params.adUnitId);
        adView.setAdListener(new BannerListener(this, callbackAdapter, 2));
        adView.setAdSize(adSize);
        adView.loadAd(gamextra.RequestBuilder.build(requestContext, params));
    }

    @Override
    public final void destroy() {
        switch (variant) {
            case 0:
                destroyVariant0();
                break;

            case 1:
                destroyVariant1();
                break;

            default:
                destroyVariant2();
                break;
        }
    }

    /**
     * Any variant other than 0 or 1 takes the variant 2 load path, matching the factory's default
     * branch.
     */
    @Override
    public final void loadAd(Context context, CallbackAdapter callbackAdapter) {
        switch (variant) {
            case 0:
                loadAdVariant0(context, callbackAdapter);
                break;

            case 1:
                loadAdVariant1(context, callbackAdapter);
                break;

            default:
                loadAdVariant2(context, callbackAdapter);
                break;
        }
    }

}

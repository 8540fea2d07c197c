// Stand-in for Meta Audience Network: a banner view loaded from a bid payload.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private final BidAd ad;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        ad = new BidAd(placementId) {};
    }

    @Override
    public String getPlacementId() { return ad.getPlacementId(); }

    @Override
    public void destroy() { ad.destroy(); }

    public AdViewLoadConfigBuilder buildLoadAdConfig() { return new AdViewLoadConfigBuilder(); }

    public void loadAd(AdViewLoadConfig config) {
        AdListener listener = config.listener;
        ad.answer(listener == null ? null : new AdListener() {
            @Override public void onError(Ad a, AdError adError) { listener.onError(AdView.this, adError); }
            // On load, this stub also logs an impression at once, while Audience Network logs it
            // only when the banner shows on screen.
            @Override public void onAdLoaded(Ad a) { listener.onAdLoaded(AdView.this); listener.onLoggingImpression(AdView.this); }
            @Override public void onAdClicked(Ad a) { listener.onAdClicked(AdView.this); }
            @Override public void onLoggingImpression(Ad a) { listener.onLoggingImpression(AdView.this); }
        }, config.bid);
    }

    public static class AdViewLoadConfig {
        final AdListener listener;
        final String bid;

        AdViewLoadConfig(AdListener listener, String bid) {
            this.listener = listener;
            this.bid = bid;
        }
    }

    public static class AdViewLoadConfigBuilder {
        private AdListener listener;
        private String bid;

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) { this.listener = listener; return this; }
        public AdViewLoadConfigBuilder withBid(String bid) { this.bid = bid; return this; }
        public AdViewLoadConfig build() { return new AdViewLoadConfig(listener, bid); }
    }
}

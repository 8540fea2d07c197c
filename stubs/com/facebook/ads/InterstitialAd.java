// Stand-in for Meta Audience Network: an interstitial loaded from a bid payload; showing it displays, logs the impression and dismisses.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends BidAd {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() { return new InterstitialAdLoadConfigBuilder(); }

    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config.listener;
        answer(listener, config.bid);
    }

    public boolean show() {
        if (!loaded || destroyed) {
            return false;
        }
        loaded = false;
        // Nothing is shown: displayed, impression and dismissed are all reported within show,
        // while in Audience Network the dismissal comes when the user closes the ad.
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
            listener.onLoggingImpression(this);
            listener.onInterstitialDismissed(this);
        }
        return true;
    }

    public static class InterstitialLoadAdConfig {
        final InterstitialAdListener listener;
        final String bid;

        InterstitialLoadAdConfig(InterstitialAdListener listener, String bid) {
            this.listener = listener;
            this.bid = bid;
        }
    }

    public static class InterstitialAdLoadConfigBuilder {
        private InterstitialAdListener listener;
        private String bid;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) { this.listener = listener; return this; }
        public InterstitialAdLoadConfigBuilder withBid(String bid) { this.bid = bid; return this; }
        public InterstitialLoadAdConfig build() { return new InterstitialLoadAdConfig(listener, bid); }
    }
}

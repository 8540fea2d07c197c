// Stand-in for Meta Audience Network: a rewarded video loaded from a bid payload; showing it completes before it closes.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends BidAd {
    private RewardedVideoAdListener listener;

    public RewardedVideoAd(Context context, String placementId) {
        super(placementId);
    }

    public RewardedVideoAdLoadConfigBuilder buildLoadAdConfig() { return new RewardedVideoAdLoadConfigBuilder(); }

    public void loadAd(RewardedVideoLoadAdConfig config) {
        listener = config.listener;
        answer(listener, config.bid);
    }

    public boolean show() {
        if (!loaded || destroyed) {
            return false;
        }
        loaded = false;
        // Nothing plays: impression, completion and close are all reported within show, while
        // Audience Network reports them as the user watches and then closes the video.
        if (listener != null) {
            listener.onLoggingImpression(this);
            listener.onRewardedVideoCompleted();
            listener.onRewardedVideoClosed();
        }
        return true;
    }

    public static class RewardedVideoLoadAdConfig {
        final RewardedVideoAdListener listener;
        final String bid;

        RewardedVideoLoadAdConfig(RewardedVideoAdListener listener, String bid) {
            this.listener = listener;
            this.bid = bid;
        }
    }

    public static class RewardedVideoAdLoadConfigBuilder {
        private RewardedVideoAdListener listener;
        private String bid;

        public RewardedVideoAdLoadConfigBuilder withAdListener(RewardedVideoAdListener listener) { this.listener = listener; return this; }
        public RewardedVideoAdLoadConfigBuilder withBid(String bid) { this.bid = bid; return this; }
        public RewardedVideoAdLoadConfigBuilder withFailOnCacheFailureEnabled(boolean enabled) { return this; }
        public RewardedVideoAdLoadConfigBuilder withAdExperience(AdExperienceType type) { return this; }
        public RewardedVideoLoadAdConfig build() { return new RewardedVideoLoadAdConfig(listener, bid); }
    }
}

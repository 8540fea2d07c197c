// Stand-in for BidMachine: what an ad tells its publisher.
package io.bidmachine;

import errors.AdError;

public interface AdListener<AdType> {
    void onAdLoaded(AdType ad);

    void onAdLoadFailed(AdType ad, AdError error);

    void onAdImpression(AdType ad);

    void onAdClicked(AdType ad);

    void onAdExpired(AdType ad);

    void onAdShowFailed(AdType ad, AdError error);
}

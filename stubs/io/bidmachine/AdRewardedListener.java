// Stand-in for BidMachine: what a rewarded ad tells its publisher.
package io.bidmachine;

public interface AdRewardedListener<AdType> extends AdListener<AdType> {
    void onAdRewarded(AdType ad);
}

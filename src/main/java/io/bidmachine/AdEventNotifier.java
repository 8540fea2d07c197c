/*
 * Runnable that delivers one lifecycle event to the listener of the container's ad, chosen by the
 * type given at construction: 0 loaded, 1 impression, 2 clicked, 3 rewarded, and any other value
 * expired. Each branch logs first, then calls the listener, and does nothing when there is no
 * listener.
 */
package io.bidmachine;

public final class AdEventNotifier implements Runnable {
    public final int kind;
    public final AdContainer container;

    public AdEventNotifier(AdContainer container, int eventType) {
        this.kind = eventType;
        this.container = container;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                AdContainer container = this.container;
                BidMachineAd ad = container.ad;
                if (ad.listener != null) {
                    ad.log("notify AdLoaded");
                    ad.listener.onAdLoaded(container.ad);
                }
                break;
            case 1:
                container = this.container;
                ad = container.ad;
                if (ad.listener != null) {
                    ad.log("notify AdImpression");
                    ad.listener.onAdImpression(container.ad);
                }
                break;
            case 2:
                container = this.container;
                ad = container.ad;
                if (ad.listener != null) {
                    ad.log("notify AdClicked");
                    ad.listener.onAdClicked(container.ad);
                }
                break;
            case 3:
                container = this.container;
                ad = container.ad;
                // The reward event goes out only when the listener implements AdRewardedListener;
                // a plain listener gets nothing, and a null listener fails the instanceof test, so
                // no separate null check is needed.
                if (ad.listener instanceof AdRewardedListener) {
                    ad.log("notify AdRewarded");
                    ((AdRewardedListener) ad.listener).onAdRewarded(container.ad);
                }
                break;
            // Default catches every remaining value, so an out-of-range type fires an expired
            // event.
            default:
                container = this.container;
                ad = container.ad;
                if (ad.listener != null) {
                    ad.log("notify AdExpired");
                    ad.listener.onAdExpired(container.ad);
                }
                break;
        }
    }
}

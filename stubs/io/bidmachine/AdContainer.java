// Stand-in for BidMachine: holds the ad that posted notifications are about.
package io.bidmachine;

public final class AdContainer {
    public final BidMachineAd ad;

    public AdContainer(BidMachineAd ad) {
        this.ad = ad;
    }
}

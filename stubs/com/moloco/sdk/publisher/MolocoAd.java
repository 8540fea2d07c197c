// Stand-in for the Moloco SDK's MolocoAd: the ad an event is about.
package com.moloco.sdk.publisher;

public final class MolocoAd {
    public final String adUnitId;

    public MolocoAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}

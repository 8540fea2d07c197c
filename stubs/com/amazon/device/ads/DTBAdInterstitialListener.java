// Stand-in for Amazon APS: events of an interstitial.
package com.amazon.device.ads;

public interface DTBAdInterstitialListener extends DTBAdListener {
}

/*
 * Pairs an adapter with an integer mode, so that one Runnable class can defer any of nine adapter
 * operations, chosen when run executes.
 */
package com.facebook.appevents.ads;

import com.facebook.appevents.a.adapter.AdAdapter;

public final class AdapterTaskRunnable implements Runnable {
  public final AdAdapter adapter;
  public final int mode;

  public AdapterTaskRunnable(AdAdapter adapter, int mode) {
    this.mode = mode;
    this.adapter = adapter;
  }

  @Override
  public final void run() {
    // Modes 0 to 7 each have their own case, and mode 7 calls the adapter's own preload rather
    // than an AdUtils method. Any other value, for example 8 or -1, shows the native ad.
    switch (this.mode) {
      case 0:
        AdUtils.showBannerAd(this.adapter);
        break;
      case 1:
        AdUtils.hideBannerAd(this.adapter);
        break;
      case 2:
        AdUtils.nativeAdClosedOn(this.adapter);
        break;
      case 3:
        AdUtils.nativeAdChoiceClickedOn(this.adapter);
        break;
      case 4:
        AdUtils.showAd(this.adapter);
        break;
      case 5:
        AdUtils.nativeAdClickedOn(this.adapter);
        break;
      case 6:
        AdUtils.releaseAd(this.adapter);
        break;
      case 7:
        this.adapter.preload();
        break;
      default:
        AdUtils.showNativeAd(this.adapter);
        break;
    }
  }
}

/*
 * Forwards the onClose and onSkip calls it receives to the wrapped ad's closeAd and onAdSkipped.
 */
package app.ads5;

public final class AdEventForwarder implements com.verve.ng.sdk.views.c_2, com.verve.ng.sdk.views.d_2 {
  public final AdBase target;

  public AdEventForwarder(AdBase ad) {
    this.target = ad;
  }

  @Override public void onClose() {
    this.target.closeAd();
  }

  @Override public void onSkip() {
    this.target.onAdSkipped();
  }
}

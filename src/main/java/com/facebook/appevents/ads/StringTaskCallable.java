/*
 * Defers one of six AdUtils calls on a unit id and returns that call's result through
 * Callable.call.
 */
package com.facebook.appevents.ads;

import java.util.concurrent.Callable;

public final class StringTaskCallable implements Callable {
  public final String unitId;
  public final int mode;

  public StringTaskCallable(String unitId, int mode) {
    this.mode = mode;
    this.unitId = unitId;
  }

  @Override
  public final Object call() {
    // Modes 0 through 4 each have their own case. Any other value, for example 5 or -1, falls
    // through to reportPreloadError.
    switch (this.mode) {
      case 0:
        return AdUtils.reportQueryInfoFailed(this.unitId);
      case 1:
        return AdUtils.reportPlatformNotInit(this.unitId);
      case 2:
        return AdUtils.queryBidPriceChecked(this.unitId);
      case 3:
        return AdUtils.reportBidQueryNotFound(this.unitId);
      case 4:
        return AdUtils.preloadAd(this.unitId);
      default:
        return AdUtils.reportPreloadError(this.unitId);
    }
  }
}

/*
 * Defers one of three operations on a bidding object, chosen by mode, so it can run on another
 * thread.
 */
package com.facebook.appevents.ads;

import com.facebook.appevents.a.bidding.IAdBidding;

public final class BiddingTaskRunnable implements Runnable {
  public final IAdBidding bidding;
  public final int mode;

  public BiddingTaskRunnable(IAdBidding bidding, int mode) {
    this.mode = mode;
    this.bidding = bidding;
  }

  @Override
  public final void run() {
    // Mode 0 calls bidQueryPrice on the object directly, mode 1 goes through
    // AdUtils.queryBidPrice, and any other value tears the bidding down with destructBidding.
    switch (this.mode) {
      case 0:
        this.bidding.bidQueryPrice();
        break;
      case 1:
        AdUtils.queryBidPrice(this.bidding);
        break;
      default:
        AdUtils.destructBidding(this.bidding);
        break;
    }
  }
}

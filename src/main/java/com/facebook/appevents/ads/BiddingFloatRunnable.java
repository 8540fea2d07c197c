/*
 * Defers reporting the outcome of a bid, together with its price, to AdUtils, so the report can
 * run on another thread.
 */
package com.facebook.appevents.ads;

import com.facebook.appevents.a.bidding.IAdBidding;

public final class BiddingFloatRunnable implements Runnable {
  public final IAdBidding bidding;
  public final float price;
  public final int mode;

  public BiddingFloatRunnable(IAdBidding bidding, float price, int mode) {
    this.mode = mode;
    this.bidding = bidding;
    this.price = price;
  }

  @Override
  public final void run() {
    // Mode 0 reports a loss. Every other mode reports a win, so modes 1 and 2 both reach
    // notifyBidWin with the same price.
    switch (this.mode) {
      case 0:
        AdUtils.notifyBidLoss(this.bidding, this.price);
        break;
      default:
        AdUtils.notifyBidWin(this.bidding, this.price);
        break;
    }
  }
}

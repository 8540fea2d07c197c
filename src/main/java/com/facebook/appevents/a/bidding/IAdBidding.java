/*
 * Contract for a bid-based ad source: query a price, report the auction result, and release
 * callbacks.
 */
package com.facebook.appevents.a.bidding;

public interface IAdBidding {
    void destructCallback();
    void bidQueryPrice();

    void notifyWin(float price);
    void notifyLoss(float price);
}

/*
 * Adapts a bid-based interstitial from the SDK to AdAdapter with IAdBidding. init splits adId into
 * placement and unit ids, creates the bid interstitial handler and installs a listener that maps
 * SDK events onto the base class's onSdk callbacks. bidQueryPrice runs a BidManager whose success
 * stores the bid token and the response. preload loads the ad from that token, show plays it only
 * when the handler reports a ready bid, and notifyWin or notifyLoss send the auction result.
 * destructCallback sets isHangup, so late price and resource-load results are dropped until the
 * next preload or query.
 */
package com.facebook.appevents.a.adapter.mintegral;

import android.app.Activity;

import com.facebook.appevents.a.adapter.AdAdapter;
import com.facebook.appevents.a.bidding.IAdBidding;
import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.mbbid.out.BidListennning;
import com.mbridge.msdk.mbbid.out.BidLossCode;
import com.mbridge.msdk.mbbid.out.BidManager;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

public class AdAdapterInterstitialMintegralBid extends AdAdapter implements IAdBidding {
    private static final String TAG = "InterstitialMintegralBid";

    /**
     * Null until init splits adId; generateBidManager builds no manager unless both ids are set.
     */
    String placementId;
    String unitId;
    /**
     * Set only by a successful bid; until then it is empty and preload requests nothing.
     */
    private String mBidToken = "";

    private BidManager bidManager;
    private BidResponsed lastResponsed;
    /**
     * Lets only one bid request run at a time; cleared by the bid callbacks, by destructCallback,
     * or when no manager is built.
     */
    private boolean isQueryingPrice = false;

    private boolean isHangup = false;

    /**
     * Stays null if adId has no underscore or the handler cannot be created.
     */
    MBBidNewInterstitialHandler mbBidNewInterstitialHandler;

    private BidManager generateBidManager() {
        if (placementId == null || unitId == null) {
            return null;
        }
        // A new manager with its own listener is built for each query.
        BidManager manager = new BidManager(placementId, unitId);
        manager.setBidListener(new BidListennning() {
            @Override
            public void onFailed(String msg) {
                OnSdkPriceError(msg);
                clearQueryingPrice();
            }

            @Override
            public void onSuccessed(BidResponsed bidResponsed) {
                // Results after destructCallback are dropped; destructCallback has already cleared
                // isQueryingPrice.
                if (isHangup) {
                    return;
                }
                clearQueryingPrice();
                // A price of "1.25" parses to 1.25f, and only then are the token, the price report
                // and the response handled; a non-numeric price throws first and becomes a price
                // error with nothing stored.
                try {
                    float price = Float.parseFloat(bidResponsed.getPrice());
                    setBidToken(bidResponsed.getBidToken());
                    OnSdkPriceReady(price);
                    setLastResponsed(bidResponsed);
                } catch (Exception e) {
                    e.getMessage();
                    OnSdkPriceError("Price is not a number");
                }
            }
        });
        return manager;
    }

    private void setUpHandler() {
        // Without a handler there is nothing to attach a listener to.
        if (mbBidNewInterstitialHandler == null) {
            return;
        }
        mbBidNewInterstitialHandler.setInterstitialVideoListener(new NewInterstitialListener() {
            @Override
            public void onLoadCampaignSuccess(MBridgeIds ids) {
                Thread t = Thread.currentThread();
                t.toString();
                ids.toString();
            }

            @Override
            public void onResourceLoadSuccess(MBridgeIds ids) {
                if (isHangup) {
                    return;
                }
                // Loaded is reported only once resources are ready, not on campaign load, and not
                // after destructCallback.
                onSdkAdLoaded();
                Thread t = Thread.currentThread();
                t.toString();
                ids.toString();
            }

            @Override
            public void onResourceLoadFail(MBridgeIds ids, String msg) {
                // The SDK's failure message is passed on as a load error.
                onSdkAdLoadError(false, msg);
                ids.toString();
            }

            @Override
            public void onAdShow(MBridgeIds ids) {
                ids.toString();
            }

            @Override
            public void onAdClose(MBridgeIds ids, RewardInfo rewardInfo) {
                onSdkAdClosed();
            }

            @Override
            public void onShowFail(MBridgeIds ids, String msg) {
                ids.toString();
                // A failed show is reported as a close, so the caller gets an ending event.
                onSdkAdClosed();
            }

            @Override
            public void onVideoComplete(MBridgeIds ids) {
                ids.toString();
            }

            @Override
            public void onEndcardShow(MBridgeIds ids) {
                ids.toString();
            }

            @Override
            public void onAdCloseWithNIReward(MBridgeIds ids, RewardInfo rewardInfo) {
                ids.toString();
                rewardInfo.toString();
                rewardInfo.isCompleteView();
                rewardInfo.getRewardAlertStatus();
                int adType = MBridgeConstans.AD_TYPE_MB;
                int sourceType = MBridgeConstans.AD_TYPE_MB;
                int platformType = MBridgeConstans.AD_TYPE_MB;
                // This close path reports the same way as onAdClose; the reward data does not
                // change the result.
                onSdkAdClosed();
            }

            @Override
            public void onAdClicked(MBridgeIds ids) {
                ids.toString();
                // The click is reported first, then the game is paused.
                onSdkAdClicked();
                onPauseGameByAd();
            }
        });
    }

    @Override
    public void init(Activity a, String adPlatform, String adId, int adType) {
        super.init(a, adPlatform, adId, adType);

        try {
            // adId has the form "<placementId>_<unitId>"
            placementId = adId.substring(0, adId.indexOf("_"));
            // Splits at the first underscore: "12_34_5" gives placement "12" and unit "34_5". With
            // no underscore, substring(0, -1) throws, and the ids and the handler stay null.
            unitId = adId.substring(adId.indexOf("_") + 1);
            mbBidNewInterstitialHandler = new MBBidNewInterstitialHandler(a, placementId, unitId);
            setUpHandler();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void preload() {
        isHangup = false;
        if (mBidToken != null && !mBidToken.isEmpty()) {
            // Loads the ad tied to the token from the last successful bid.
            mbBidNewInterstitialHandler.loadFromBid(mBidToken);
        }
    }

    @Override
    public void show() {
        super.show();
        // The showing event is raised before showFromBid starts playback.
        if(mbBidNewInterstitialHandler != null && mbBidNewInterstitialHandler.isBidReady()) {
            onSdkAdShowing();
            mbBidNewInterstitialHandler.showFromBid();
        } else {
            // With no ready bid, a close is reported instead of a show.
            onSdkAdClosed();
        }
    }

    @Override
    public void bidQueryPrice() {
        isHangup = false;
        if (isQueryingPrice) {
            return;
        }
        isQueryingPrice = true;
        bidManager = generateBidManager();
        if (bidManager != null) {
            bidManager.bid();
        } else {
            // Resets the flag when no manager exists, so later queries are not blocked.
            isQueryingPrice = false;
        }
    }

    @Override
    public void notifyWin(float winnerPrice) {
        if (lastResponsed != null) {
            // Uses the latest stored response; before any successful bid, nothing is sent.
            lastResponsed.sendWinNotice(activity);
        }
    }

    @Override
    public void notifyLoss(float winnerPrice) {
        if (lastResponsed != null) {
            lastResponsed.sendLossNotice(activity, BidLossCode.bidPriceNotHighest());
        }
    }

    @Override
    public void destructCallback() {
        // Clearing isQueryingPrice lets the next bidQueryPrice start a request, while isHangup
        // drops results still in flight.
        isHangup = true;
        isQueryingPrice = false;
    }

    private void clearQueryingPrice() {
        isQueryingPrice = false;
    }

    private void setLastResponsed(BidResponsed responsed) {
        lastResponsed = responsed;
    }

    private void setBidToken(String token) {
        mBidToken = token;
    }
}

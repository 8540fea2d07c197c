/*
 * Adapts a bid-based rewarded video from the SDK to AdAdapter with IAdBidding. init splits adId
 * into placement and unit ids, then creates the reward video handler with a listener that maps SDK
 * events onto onSdk callbacks. bidQueryPrice runs a BidManager, and its success stores the bid
 * token and response. preload loads the video from that token, and show plays it only when a bid
 * is ready. On close, a completed view grants the reward, and any other close is reported as a
 * plain close. destructCallback sets isHangup so late results are dropped until the next preload
 * or query.
 */
package com.facebook.appevents.a.adapter.mintegral;

import android.app.Activity;
import android.text.TextUtils;

import com.facebook.appevents.a.adapter.AdAdapter;
import com.facebook.appevents.a.bidding.IAdBidding;
import com.mbridge.msdk.mbbid.out.BidListennning;
import com.mbridge.msdk.mbbid.out.BidLossCode;
import com.mbridge.msdk.mbbid.out.BidManager;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.out.MBBidRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;

public class AdAdapterVideoMintegralBid extends AdAdapter implements IAdBidding {
    private static final String TAG = "VideoMintegralBid";

    String placementId;
    String unitId;
    /**
     * Filled only by a successful bid; while empty, preload requests nothing.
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
     * Stays null when adId has no underscore or the handler cannot be created.
     */
    MBBidRewardVideoHandler mMBBidRewardVideoHandler;

    private BidManager generateBidManager() {
        if (placementId == null || unitId == null) {
            return null;
        }
        // Each query gets a new manager and listener.
        BidManager manager = new BidManager(placementId, unitId);
        manager.setBidListener(new BidListennning() {
            @Override
            public void onFailed(String msg) {
                OnSdkPriceError(msg);
                clearQueryingPrice();
            }

            @Override
            public void onSuccessed(BidResponsed bidResponsed) {
                // Dropped after destructCallback, which has already cleared isQueryingPrice.
                if (isHangup) {
                    return;
                }
                clearQueryingPrice();
                // "0.8" parses to 0.8f and the token, price report and response follow; a
                // non-numeric price throws before anything is stored and is reported as a price
                // error.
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
        if (mMBBidRewardVideoHandler == null) {
            return;
        }
        mMBBidRewardVideoHandler.setRewardVideoListener(new RewardVideoListener() {
            @Override
            public void onLoadSuccess(MBridgeIds ids) {
                // A load that arrives after destructCallback is ignored.
                if (isHangup) {
                    return;
                }
                onSdkAdLoaded();
            }

            @Override
            public void onVideoLoadSuccess(MBridgeIds ids) {
                // Also reports loaded when the video itself has loaded; unlike onLoadSuccess, it
                // runs whatever isHangup is.
                onSdkAdLoaded();
            }

            @Override
            public void onVideoLoadFail(MBridgeIds ids, String errorMsg) {
                onSdkAdLoadError(false, errorMsg);
            }

            @Override
            public void onAdShow(MBridgeIds ids) {
                ids.toString();
            }

            @Override
            public void onAdClose(MBridgeIds ids, RewardInfo rewardInfo) {
                ids.toString();
                rewardInfo.toString();
                // A completed view reports the reward in place of a close; a skipped or partial
                // view reports only the close.
                if (rewardInfo.isCompleteView()) {
                    onSdkVideoAdRewardGot();
                } else {
                    onSdkAdClosed();
                }
            }

            @Override
            public void onShowFail(MBridgeIds ids, String errorMsg) {
                ids.toString();
                // A failed show ends as a close, so the caller is not left waiting.
                onSdkAdClosed();
            }

            @Override
            public void onVideoAdClicked(MBridgeIds ids) {
                // The click is reported, then the game is paused.
                onSdkAdClicked();
                onPauseGameByAd();
            }

            @Override
            public void onVideoComplete(MBridgeIds ids) {
                if (!TextUtils.isEmpty(ids.getPlacementId())) {
                    ids.getPlacementId();
                }
                ids.getUnitId();
            }

            @Override
            public void onEndcardShow(MBridgeIds ids) {
                if (!TextUtils.isEmpty(ids.getPlacementId())) {
                    ids.getPlacementId();
                }
                ids.getUnitId();
            }
        });
    }

    @Override
    public void init(Activity a, String adPlatform, String adId, int adType) {
        super.init(a, adPlatform, adId, adType);

        try {
            // adId has the form "<placementId>_<unitId>"
            placementId = adId.substring(0, adId.indexOf("_"));
            // Splits at the first underscore: "12_34_5" gives placement "12" and unit "34_5".
            // Without one, substring(0, -1) throws, and the ids and the handler stay null.
            unitId = adId.substring(adId.indexOf("_") + 1);
            mMBBidRewardVideoHandler = new MBBidRewardVideoHandler(a, placementId, unitId);
            setUpHandler();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void preload() {
        isHangup = false;

        if (mBidToken != null && !mBidToken.isEmpty()) {
            // Requests the video bound to the token from the last successful bid.
            mMBBidRewardVideoHandler.loadFromBid(mBidToken);
        }
    }

    @Override
    public void show() {
        super.show();
        if(mMBBidRewardVideoHandler != null && mMBBidRewardVideoHandler.isBidReady()) {
            // The showing event is raised before playback starts.
            onSdkAdShowing();
            mMBBidRewardVideoHandler.showFromBid();
        } else {
            // With no ready bid, a close is reported in place of a show.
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
            // Resets the flag when no manager can be built, so later queries still run.
            isQueryingPrice = false;
        }
    }

    @Override
    public void notifyWin(float winnerPrice) {
        // Sends the notice through the latest stored response; before any successful bid, nothing
        // is sent.
        if (lastResponsed != null) {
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
        // Late callbacks are dropped while isHangup is set; clearing the query flag lets a new
        // bidQueryPrice start.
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

/*
 * Wraps a bid-based banner from the SDK as an AdAdapterBanner that also takes part in price
 * bidding through IAdBidding. init builds one banner view and its bid parameters from adId.
 * bidQueryPrice asks a BidManager for a price, and a successful answer stores the bid token and
 * the response. preloadCacheAd then loads the banner from that token, showCurrentAd attaches and
 * shows it, and notifyWin or notifyLoss report the auction result with the stored response. The
 * isHangup flag, set by destructCallback, makes late SDK callbacks return early until a new query
 * or preload clears it.
 */
package com.facebook.appevents.a.adapter.mintegral;

import android.app.Activity;
import android.widget.FrameLayout;

import com.facebook.appevents.a.adapter.AdAdapterBanner;
import com.facebook.appevents.a.bidding.IAdBidding;
import com.mbridge.msdk.mbbid.out.BannerBidRequestParams;
import com.mbridge.msdk.mbbid.out.BidListennning;
import com.mbridge.msdk.mbbid.out.BidLossCode;
import com.mbridge.msdk.mbbid.out.BidManager;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.BannerSize;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBridgeIds;

public class AdAdapterBannerMintegralBid extends AdAdapterBanner implements IAdBidding {
    private static final String TAG = "BannerMintegralBid";

    /**
     * Token from the last successful bid; while it is still empty, preloadCacheAd loads nothing.
     */
    private String mBidToken = "";

    /**
     * Stays null if adId cannot be split, and then generateBidManager returns null.
     */
    private BannerBidRequestParams bidParams;
    private MBBannerView mbannerView;

    private BidManager bidManager;
    private BidResponsed lastResponsed;
    /**
     * Lets only one bid request run at a time; cleared by either bid callback, by
     * destructCallback, or when no manager could be built.
     */
    private boolean isQueryingPrice = false;

    private boolean isHangup = false;

    /**
     * The view is created and gets its listener even when adId parsing fails; in that case only
     * the view's init and bidParams are skipped.
     */
    private MBBannerView createBannerView() {
        MBBannerView mAdapterView = new MBBannerView(activity);
        mAdapterView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        try {
            // adId has the form "<placementId>_<unitId>"
            String placementId = adId.substring(0, adId.indexOf("_"));
            // Splits at the first underscore, so "12_34_5" gives placement "12" and unit "34_5";
            // with no underscore, substring(0, -1) throws and the catch leaves bidParams null.
            String unitId = adId.substring(adId.indexOf("_") + 1);

            // The view and the bid request both use 320 by 50, so the price is asked for the same
            // size the view loads.
            mAdapterView.init(new BannerSize(4, 320, 50), placementId, unitId);
            bidParams = new BannerBidRequestParams(placementId, unitId, 320, 50);
        } catch (Exception e) {
            e.getMessage();
        }

        mAdapterView.setBannerAdListener(new BannerAdListener() {
            @Override
            public void onLoadSuccessed(MBridgeIds ids) {
                // Drops a load result that arrives after destructCallback.
                if (isHangup) {
                    return;
                }
                onSdkAdLoaded();
            }

            @Override
            public void onLoadFailed(MBridgeIds ids, String msg) {
                onSdkAdLoadError(false, msg);
            }

            @Override
            public void onLogImpression(MBridgeIds ids) {
            }

            @Override
            public void onClick(MBridgeIds ids) {
                onSdkAdClicked();
            }

            @Override
            public void onLeaveApp(MBridgeIds ids) {
                // Leaving the app through the banner pauses the game.
                onPauseGameByAd();
            }

            @Override
            public void showFullScreen(MBridgeIds ids) {
            }

            @Override
            public void closeFullScreen(MBridgeIds ids) {
            }

            @Override
            public void onCloseBanner(MBridgeIds ids) {
                onSdkAdClosed();
            }
        });
        return mAdapterView;
    }

    /**
     * A fresh manager with its own listener is built for each query.
     */
    private BidManager generateBidManager() {
        if (bidParams == null) {
            return null;
        }
        BidManager manager = new BidManager(bidParams);
        manager.setBidListener(new BidListennning() {
            @Override
            public void onFailed(String msg) {
                OnSdkPriceError(msg);
                clearQueryingPrice();
            }

            @Override
            public void onSuccessed(BidResponsed bidResponsed) {
                // After destructCallback the result is dropped; isQueryingPrice needs no reset
                // here because destructCallback already cleared it.
                if (isHangup) {
                    return;
                }
                clearQueryingPrice();
                // Parsing comes first, so a price of "1.25" yields 1.25f, then the token is
                // stored, the price reported and the response kept; a non-numeric price throws
                // before anything is stored and is reported as a price error.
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

    @Override
    public void init(Activity a, String adPlatform, String adId, int adType) {
        super.init(a, adPlatform, adId, adType);

        mbannerView = createBannerView();
        // Keeps the banner hidden until showCurrentAd shows it.
        hideBanner();
    }

    @Override
    public void preloadCacheAd() {
        isHangup = false;
        if (mBidToken != null && !mBidToken.isEmpty()) {
            mbannerView.loadFromBid(mBidToken);
        }
    }

    @Override
    public void showCurrentAd() {
        // Clears the container before adding, so mbannerView is not attached twice; Android throws
        // IllegalStateException when a view that already has a parent is added.
        removeView();
        addView();

        showBanner();
        onSdkAdShowing();
    }

    @Override
    public void swap() {

    }

    @Override
    public void bidQueryPrice() {
        // A new query lets callbacks through again after destructCallback.
        isHangup = false;
        if (isQueryingPrice) {
            return;
        }
        isQueryingPrice = true;
        bidManager = generateBidManager();
        if (bidManager != null) {
            bidManager.bid();
        } else {
            // Resets the flag when no manager exists; otherwise every later query would return
            // early.
            isQueryingPrice = false;
        }
    }

    @Override
    public void notifyWin(float winnerPrice) {
        // Uses the response from the most recent successful bid; before any, nothing is sent.
        // winnerPrice is not passed to the SDK.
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

    /**
     * Uses the background container when the banner has a background image, the same choice
     * removeView makes.
     */
    public void addView() {
        if (!isBannerWithBackgroundImage()) {
            adViewLayout.addView(mbannerView);
        } else {
            adViewBgLayout.addView(mbannerView);
        }
    }

    public void removeView() {
        if (!isBannerWithBackgroundImage()) {
            adViewLayout.removeAllViews();
        } else {
            adViewBgLayout.removeAllViews();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The null check covers lifecycle calls that arrive before init.
        if (mbannerView != null) {
            mbannerView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mbannerView != null) {
            mbannerView.onResume();
        }
    }
}

/*
 * Loads and shows AdMob interstitial ads for a bidding flow. preload(token) sends an AdMob request
 * carrying the token as the ad string. A successful load stores the ad, attaches its full-screen
 * callback and reports onSdkAdLoaded; a failed load clears the ad and reports the error. show()
 * displays the stored ad or, with none, reports a close at once. The isHangUp flag set by
 * destructCallback makes both load callbacks return silently, each new preload clears it, and
 * dismissal or a failed show drops the ad, so every showing needs a fresh preload.
 */
package com.facebook.appevents.a.adapter.admob.bidding;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.facebook.appevents.a.adapter.AdAdapter;
import com.facebook.appevents.a.adapter.admob.AdAdapterAdmob;
import com.facebook.appevents.a.bidding.IAdBidding;
import com.facebook.appevents.a.cfg.AdType;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import logging.Logger2;

public class AdAdapterInterstitialAdmobBid extends AdAdapter implements IAdBidding {
    /**
     * Null until a load succeeds, and null again after dismissal, a failed show or a failed load.
     */
    private InterstitialAd interstitialAd = null;
    /**
     * Set by destructCallback and cleared at the start of each preload. While it is true, load
     * results are discarded.
     */
    private boolean isHangUp = false;

    public static boolean isHangUp(AdAdapterInterstitialAdmobBid adapterInterstitialAdmobBid) {
        return adapterInterstitialAdmobBid.isHangUp;
    }

    public static void setInterstitialAd(AdAdapterInterstitialAdmobBid adapterInterstitialAdmobBid, InterstitialAd interstitialAd) {
        adapterInterstitialAdmobBid.interstitialAd = interstitialAd;
    }

    public static void logTo(AdAdapterInterstitialAdmobBid adapterInterstitialAdmobBid, String str) {
        adapterInterstitialAdmobBid.log(str);
    }

    public static void attachInterstitialListener(AdAdapterInterstitialAdmobBid adapterInterstitialAdmobBid) {
        adapterInterstitialAdmobBid.setInterstitialAdListener();
    }

    private void log(String str) {
        Logger2.log("AdMob Bid Interstitial: " + this.adId + " : " + str);
    }

    /**
     * Packs this class's ad type code and the adapter's ad id into a Bundle under the keys ad_type
     * and ad_id.
     */
    private Bundle makeFirebaseParam() {
        Bundle bundle = new Bundle();
        bundle.putInt("ad_type", AdType.Admob_Bid_Interstitial.getType());
        bundle.putString("ad_id", this.adId);
        return bundle;
    }

    /**
     * Does nothing when no ad is stored, so it must run after the loaded ad has been assigned.
     */
    private void setInterstitialAdListener() {
        InterstitialAd interstitialAd = this.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    AdAdapterInterstitialAdmobBid.logTo(AdAdapterInterstitialAdmobBid.this, "Clicked.");
                    AdAdapterInterstitialAdmobBid.this.onSdkAdClicked();
                    AdAdapterInterstitialAdmobBid.this.onPauseGameByAd();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    AdAdapterInterstitialAdmobBid.logTo(AdAdapterInterstitialAdmobBid.this, "Dismissed.");
                    // Clearing the spent ad means a later show() reports a close until a new
                    // preload succeeds.
                    AdAdapterInterstitialAdmobBid.setInterstitialAd(AdAdapterInterstitialAdmobBid.this, null);
                    AdAdapterInterstitialAdmobBid.this.onSdkAdClosed();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    // A failed show ends the same way as a dismissal: the ad is cleared and a
                    // close is reported.
                    AdAdapterInterstitialAdmobBid.setInterstitialAd(AdAdapterInterstitialAdmobBid.this, null);
                    AdAdapterInterstitialAdmobBid.logTo(AdAdapterInterstitialAdmobBid.this, "Failed To Show, Close Ad.");
                    AdAdapterInterstitialAdmobBid.this.onSdkAdClosed();
                }

                @Override
                public void onAdImpression() {
                    AdAdapterInterstitialAdmobBid.logTo(AdAdapterInterstitialAdmobBid.this, "Ad recorded an impression.");
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    AdAdapterInterstitialAdmobBid.logTo(AdAdapterInterstitialAdmobBid.this, " Show.");
                    AdAdapterInterstitialAdmobBid.this.onPauseGameByAd();
                }
            });
        }
    }

    @Override
    public void bidQueryPrice() {
    }

    @Override
    public void destructCallback() {
        log("Destruct Callback");
        this.isHangUp = true;
    }

    @Override
    public void init(Activity activity, String str, String str2, int i) {
        // Only base initialisation happens here; no ad object exists until preload succeeds.
        super.init(activity, str, str2, i);
    }

    @Override
    public void notifyLoss(float f) {
    }

    @Override
    public void notifyWin(float f) {
    }

    @Override
    public void preload(String str) {
        // The flag is cleared before the request so this load's callbacks are not discarded.
        // onSdkAdStartLoading is reported before the request is sent.
        this.isHangUp = false;
        onSdkAdStartLoading();
        // The request uses the shared AdMob extras from AdAdapterAdmob and passes the token as the
        // ad string.
        AdRequest build = new AdRequest.Builder().setRequestAgent("gbid_for_inhouse").addNetworkExtrasBundle(AdMobAdapter.class, AdAdapterAdmob.extras).setAdString(str).build();
        // The load is made with the application context, while show() later uses the activity.
        InterstitialAd.load(this.activity.getApplicationContext(), this.adId, build, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // After destructCallback the result is dropped entirely, with no log, no stored ad
                // and no event.
                if (AdAdapterInterstitialAdmobBid.isHangUp(AdAdapterInterstitialAdmobBid.this)) {
                    return;
                }
                AdAdapterInterstitialAdmobBid.logTo(AdAdapterInterstitialAdmobBid.this, " Failed to load. errorMsg : " + loadAdError.getMessage());
                AdAdapterInterstitialAdmobBid.setInterstitialAd(AdAdapterInterstitialAdmobBid.this, null);
                // The first argument is true only for error code 3. The message puts the code in
                // 【】 before the text, for example "【3】x".
                AdAdapterInterstitialAdmobBid.this.onSdkAdLoadError(loadAdError.getCode() == 3, "【" + loadAdError.getCode() + "】" + loadAdError.getMessage());
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                if (AdAdapterInterstitialAdmobBid.isHangUp(AdAdapterInterstitialAdmobBid.this)) {
                    return;
                }
                // The ad is stored before the listener is attached, because
                // setInterstitialAdListener reads the field and skips a null ad.
                AdAdapterInterstitialAdmobBid.setInterstitialAd(AdAdapterInterstitialAdmobBid.this, interstitialAd);
                AdAdapterInterstitialAdmobBid.logTo(AdAdapterInterstitialAdmobBid.this, "Loaded");
                AdAdapterInterstitialAdmobBid.attachInterstitialListener(AdAdapterInterstitialAdmobBid.this);
                AdAdapterInterstitialAdmobBid.this.onSdkAdLoaded();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // With no ad stored, show() reports a close at once, so the caller always receives an end
        // event.
        if (this.interstitialAd != null) {
            onSdkAdShowing();
            this.interstitialAd.show(this.activity);
            return;
        }
        onSdkAdClosed();
        log("Closed.");
    }

    public void swap() {
    }
}

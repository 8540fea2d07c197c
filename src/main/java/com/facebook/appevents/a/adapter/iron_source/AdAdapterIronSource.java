/*
 * Initialises the IronSource demand-only SDK for interstitials and rewarded video and registers
 * itself as the listener for both. Every callback carries an instance id, which is looked up in
 * mapAdapter from the base platform adapter. The call goes to the registered AdAdapter if it
 * implements the matching listener interface. Otherwise a listener that only logs an error takes
 * the call, so callbacks for unknown ids are absorbed with no null check. Callbacks reach this
 * class only after init has registered it with the SDK.
 */
package com.facebook.appevents.a.adapter.iron_source;

import android.app.Activity;

import com.facebook.appevents.a.adapter.AdAdapter;
import com.facebook.appevents.a.adapter.AdPlatformAdapter;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener;
import com.ironsource.mediationsdk.logger.IronSourceError;

import logging.Logger2;

public class AdAdapterIronSource extends AdPlatformAdapter implements ISDemandOnlyInterstitialListener, ISDemandOnlyRewardedVideoListener {
    // Falls back to a listener that only logs when no matching adapter is registered for the instance id.
    private ISDemandOnlyInterstitialListener findInterstitialListener(String str) {
        // The key check plus instanceof sends a missing id, a null entry or an adapter of the
        // other ad type to the logging listener. For example, an interstitial id whose map value
        // is a video-only adapter is not cast.
        if (mapAdapter.containsKey(str)) {
            AdAdapter adAdapter = mapAdapter.get(str);
            if (adAdapter instanceof ISDemandOnlyInterstitialListener) {
                return (ISDemandOnlyInterstitialListener) adAdapter;
            }
        }
        // A new anonymous listener is built on each miss. Each of its methods logs the same error
        // text and drops the event, so nothing reaches any slot adapter.
        return new ISDemandOnlyInterstitialListener() {
            public void onInterstitialAdReady(String str) {
                Logger2.log("error , 插屏广告未设置代理");
            }

            public void onInterstitialAdLoadFailed(String str, IronSourceError ironSourceError) {
                Logger2.log("error , 插屏广告未设置代理");
            }

            public void onInterstitialAdOpened(String str) {
                Logger2.log("error , 插屏广告未设置代理");
            }

            public void onInterstitialAdClosed(String str) {
                Logger2.log("error , 插屏广告未设置代理");
            }

            public void onInterstitialAdShowFailed(String str, IronSourceError ironSourceError) {
                Logger2.log("error , 插屏广告未设置代理");
            }

            public void onInterstitialAdClicked(String str) {
                Logger2.log("error , 插屏广告未设置代理");
            }
        };
    }

    // Falls back to a listener that only logs when no matching adapter is registered for the instance id.
    private ISDemandOnlyRewardedVideoListener findRewardVideoListener(String str) {
        // Same lookup as the interstitial one, but an entry must implement the rewarded-video
        // listener interface to receive the call.
        if (mapAdapter.containsKey(str)) {
            AdAdapter adAdapter = mapAdapter.get(str);
            if (adAdapter instanceof ISDemandOnlyRewardedVideoListener) {
                return (ISDemandOnlyRewardedVideoListener) adAdapter;
            }
        }
        // This fallback only logs, so a reward or close for an unregistered id is lost rather than
        // forwarded.
        return new ISDemandOnlyRewardedVideoListener() {
            public void onRewardedVideoAdLoadFailed(String str, IronSourceError ironSourceError) {
                Logger2.log("error , 视频广告未设置代理");
            }

            public void onRewardedVideoAdOpened(String str) {
                Logger2.log("error , 视频广告未设置代理");
            }

            public void onRewardedVideoAdClosed(String str) {
                Logger2.log("error , 视频广告未设置代理");
            }

            public void onRewardedVideoAdLoadSuccess(String str) {
                Logger2.log("error , 视频广告未设置代理");
            }

            public void onRewardedVideoAdShowFailed(String str, IronSourceError ironSourceError) {
                Logger2.log("error , 视频广告未设置代理");
            }

            public void onRewardedVideoAdClicked(String str) {
                Logger2.log("error , 视频广告未设置代理");
            }

            public void onRewardedVideoAdRewarded(String str) {
                Logger2.log("error , 视频广告未设置代理");
            }
        };
    }

    @Override
    public void init(Activity activity, int i, String str) {
        // The base class init runs before any SDK call, with the same activity, instance id and
        // key.
        super.init(activity, i, str);
        // Both ad units are initialised in two separate calls, using the application context and
        // the same key passed in as str.
        IronSource.initISDemandOnly(activity.getApplicationContext(), str, IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.initISDemandOnly(activity.getApplicationContext(), str, IronSource.AD_UNIT.REWARDED_VIDEO);
        IronSource.setMediationType("NorthwindGamesCo");
        // Registering this object rather than a slot adapter sends each SDK event through the
        // lookup methods above.
        IronSource.setISDemandOnlyInterstitialListener(this);
        IronSource.setISDemandOnlyRewardedVideoListener(this);
    }

    public void onInterstitialAdClicked(String str) {
        // The target is resolved on every call, so an adapter added to mapAdapter after init still
        // receives later events.
        findInterstitialListener(str).onInterstitialAdClicked(str);
    }

    public void onInterstitialAdClosed(String str) {
        findInterstitialListener(str).onInterstitialAdClosed(str);
    }

    public void onInterstitialAdLoadFailed(String str, IronSourceError ironSourceError) {
        findInterstitialListener(str).onInterstitialAdLoadFailed(str, ironSourceError);
    }

    public void onInterstitialAdOpened(String str) {
        findInterstitialListener(str).onInterstitialAdOpened(str);
    }

    public void onInterstitialAdReady(String str) {
        findInterstitialListener(str).onInterstitialAdReady(str);
    }

    public void onInterstitialAdShowFailed(String str, IronSourceError ironSourceError) {
        findInterstitialListener(str).onInterstitialAdShowFailed(str, ironSourceError);
    }

    public void onPause() {
        // Only delegates to the base class; no SDK pause or resume call is made here.
        super.onPause();
    }

    public void onResume() {
        super.onResume();
    }

    public void onRewardedVideoAdClicked(String str) {
        // Rewarded-video callbacks use the same per-call lookup, so the reward and close for one
        // id reach the same slot, which lets that slot tell whether a reward came before its
        // close.
        findRewardVideoListener(str).onRewardedVideoAdClicked(str);
    }

    public void onRewardedVideoAdClosed(String str) {
        findRewardVideoListener(str).onRewardedVideoAdClosed(str);
    }

    public void onRewardedVideoAdLoadFailed(String str, IronSourceError ironSourceError) {
        findRewardVideoListener(str).onRewardedVideoAdLoadFailed(str, ironSourceError);
    }

    public void onRewardedVideoAdLoadSuccess(String str) {
        findRewardVideoListener(str).onRewardedVideoAdLoadSuccess(str);
    }

    public void onRewardedVideoAdOpened(String str) {
        findRewardVideoListener(str).onRewardedVideoAdOpened(str);
    }

    public void onRewardedVideoAdRewarded(String str) {
        findRewardVideoListener(str).onRewardedVideoAdRewarded(str);
    }

    public void onRewardedVideoAdShowFailed(String str, IronSourceError ironSourceError) {
        findRewardVideoListener(str).onRewardedVideoAdShowFailed(str, ironSourceError);
    }
}

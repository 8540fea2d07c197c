// Stand-in for the ironSource demand-only API: an instance loads once its ad unit is initialised with an app key and the instance id is not empty; a show reports opened, (rewarded,) closed.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener;
import com.ironsource.mediationsdk.logger.IronSourceError;

import java.util.HashSet;
import java.util.Set;

/**
 * Tracks readiness per instance id in static sets, with callbacks posted to the main looper; a
 * show consumes the mark that a load set.
 */
public class IronSource {
    public enum AD_UNIT { INTERSTITIAL, REWARDED_VIDEO }

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Set<AD_UNIT> initialized = new HashSet<>();
    private static final Set<String> readyInterstitials = new HashSet<>();
    private static final Set<String> readyVideos = new HashSet<>();
    private static ISDemandOnlyInterstitialListener interstitialListener;
    private static ISDemandOnlyRewardedVideoListener rewardedVideoListener;

    public static void initISDemandOnly(Context context, String appKey, AD_UNIT... adUnits) {
        if (appKey != null && !appKey.isEmpty()) {
            for (AD_UNIT adUnit : adUnits) {
                initialized.add(adUnit);
            }
        }
    }

    public static void setMediationType(String mediationType) {
    }

    public static void setISDemandOnlyInterstitialListener(ISDemandOnlyInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setISDemandOnlyRewardedVideoListener(ISDemandOnlyRewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    private static IronSourceError loadError(AD_UNIT adUnit, String instanceId) {
        if (!initialized.contains(adUnit)) {
            return new IronSourceError(508, "init has not been called for " + adUnit);
        }
        if (instanceId == null || instanceId.isEmpty()) {
            return new IronSourceError(509, "no instance to load");
        }
        return null;
    }

    /**
     * Unlike the ironSource SDK, which requests an ad over the network, this stub reports ready
     * without making any request.
     */
    public static void loadISDemandOnlyInterstitial(Activity activity, String instanceId) {
        handler.post(() -> {
            IronSourceError error = loadError(AD_UNIT.INTERSTITIAL, instanceId);
            if (error != null) {
                interstitialListener.onInterstitialAdLoadFailed(instanceId, error);
            } else {
                readyInterstitials.add(instanceId);
                interstitialListener.onInterstitialAdReady(instanceId);
            }
        });
    }

    public static boolean isISDemandOnlyInterstitialReady(String instanceId) {
        return readyInterstitials.contains(instanceId);
    }

    /**
     * Unlike the real SDK, which displays a full-screen ad, this stub shows nothing and reports
     * opened then closed at once.
     */
    public static void showISDemandOnlyInterstitial(String instanceId) {
        handler.post(() -> {
            if (!readyInterstitials.remove(instanceId)) {
                interstitialListener.onInterstitialAdShowFailed(instanceId, new IronSourceError(509, "no ad loaded"));
                return;
            }
            interstitialListener.onInterstitialAdOpened(instanceId);
            interstitialListener.onInterstitialAdClosed(instanceId);
        });
    }

    public static void loadISDemandOnlyRewardedVideo(Activity activity, String instanceId) {
        handler.post(() -> {
            IronSourceError error = loadError(AD_UNIT.REWARDED_VIDEO, instanceId);
            if (error != null) {
                rewardedVideoListener.onRewardedVideoAdLoadFailed(instanceId, error);
            } else {
                readyVideos.add(instanceId);
                rewardedVideoListener.onRewardedVideoAdLoadSuccess(instanceId);
            }
        });
    }

    public static boolean isISDemandOnlyRewardedVideoAvailable(String instanceId) {
        return readyVideos.contains(instanceId);
    }

    public static void showISDemandOnlyRewardedVideo(String instanceId) {
        handler.post(() -> {
            if (!readyVideos.remove(instanceId)) {
                rewardedVideoListener.onRewardedVideoAdShowFailed(instanceId, new IronSourceError(509, "no ad loaded"));
                return;
            }
            rewardedVideoListener.onRewardedVideoAdOpened(instanceId);
            rewardedVideoListener.onRewardedVideoAdRewarded(instanceId);
            rewardedVideoListener.onRewardedVideoAdClosed(instanceId);
        });
    }
}

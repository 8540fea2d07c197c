/*
 * Checks networks whose ads load on preload. Each test starts the platform and the unit, preloads,
 * shows, and waits until the engine hears loaded, then shown, then the closing callback for the ad
 * type. AdFlow.start gives each test a fresh activity with 2048 MB reported free and an empty call
 * record. The banner test stops after the show, because no closing or reward callback is awaited
 * for a banner.
 */
package com.facebook.appevents.a.adapter.pangle;

import com.facebook.appevents.a.adapter.AdFlow;
import com.facebook.appevents.ads.AdUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import shadows.ShadowAdJniHelper;

/** Networks that load on preload: the engine inits the platform and the unit, preloads, shows, and hears back. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAdJniHelper.class)
public class LoadShowFlowTest {
    @Before
    public void setUp() {
        // Runs before each test, so that ads see enough memory and calls left from an earlier
        // start cannot satisfy an await.
        AdFlow.start();
    }

    private static void loadAndShow(int platform, String appKey, int adType, String unitId, String uid, String end) {
        AdUtils.initPlatformAdapters(platform, appKey);
        AdUtils.init(unitId, uid, adType);
        AdUtils.preload(uid);
        AdFlow.await("nativeOnAdLoaded", uid);
        AdUtils.show(uid);
        AdFlow.await("nativeOnAdShow", uid);
        // Waits for the last callback: the reward for a video unit, or the close for an
        // interstitial.
        AdFlow.await(end, uid);
    }

    @Test
    public void pangleRewardedVideoRewardsOnDismiss() {
        loadAndShow(12, "pangle-app", 310, "pangle-video", "pangle-video-uid", "nativeOnVideoAdRewardGot");
    }

    @Test
    public void ironSourceCallbacksReachTheUnitThroughThePlatformListener() {
        loadAndShow(7, "iron-app", 307, "iron-video", "iron-video-uid", "nativeOnVideoAdRewardGot");
    }

    @Test
    public void unityInterstitialClosesOnComplete() {
        loadAndShow(5, "unity-game", 105, "unity-interstitial", "unity-interstitial-uid", "nativeOnAdClosed");
    }

    @Test
    public void fyberInterstitialClosesOnDismiss() {
        loadAndShow(16, "fyber-app", 116, "fyber-interstitial", "fyber-interstitial-uid", "nativeOnAdClosed");
    }

    @Test
    public void smaatoBannerShows() {
        AdUtils.initPlatformAdapters(11, "smaato-publisher");
        AdUtils.init("smaato-space", "smaato-banner-uid", 405);
        AdUtils.preload("smaato-banner-uid");
        AdFlow.await("nativeOnAdLoaded", "smaato-banner-uid");
        AdUtils.show("smaato-banner-uid");
        AdFlow.await("nativeOnAdShow", "smaato-banner-uid");
    }
}

/*
 * Drives AdUtils the way the game engine would and checks what the engine hears back in the
 * recorded AdJniHelper calls. Where a test needs a value, it sets a hook such as an impression
 * revenue. Each test builds a fresh activity, reports 2048 MB free and clears the record. settle
 * then lets work pass between the ad thread and the main looper until it is done. The tests cover
 * platform start-up, load, show and close for each network, bid prices, banners in the view tree,
 * the activity lifecycle, consent forms, test modes, revenue reporting, and early failures on low
 * memory or on a platform that was never started.
 */
package com.facebook.appevents.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.amazon.device.ads.AdRegistration;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.a.adapter.AdFlow;
import com.facebook.appevents.a.adapter.MAX.AdAdapterMax;
import com.facebook.appevents.a.adapter.admob.AdAdapterAdmob;
import com.facebook.appevents.a.adapter.amazon.bidding.AdAdapterAmazonBid;
import com.facebook.appevents.a.adapter.facebook.bidding.AdAdapterFacebookBid;
import com.facebook.appevents.a.cfg.AdBannerCfg;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import shadows.NativeCalls;
import shadows.ShadowAdJniHelper;

/** From the engine's calls into AdUtils to what the engine hears through AdJniHelper. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAdJniHelper.class)
public class AdUtilsTest {
    /**
     * Kept so that the lifecycle test can pause, stop and destroy the same activity the ads were
     * attached to.
     */
    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    @Before
    public void startGame() {
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        // 2048 MB, which is 2,147,483,648 bytes, is enough for preload to go ahead; the low-memory
        // test lowers it to 300.
        AdFlow.setAvailableMemory(activity, 2048);
        // Starting the activity already produces calls. Clearing them means every heard check sees
        // only the test's own calls.
        NativeCalls.calls.clear();
    }

    /** Lets the ad thread and then the main thread finish what they were given, a few rounds deep. */
    private static void settle() throws InterruptedException {
        // A callback on one thread can post more work to the other, so four rounds are run and
        // each round drains one step of that chain.
        for (int round = 0; round < 4; round++) {
            CountDownLatch done = new CountDownLatch(1);
            AdUtils.runTaskInThread(done::countDown);
            // Waits up to 5 s for the ad thread to reach the latch task; the test fails if it does
            // not.
            assertTrue(done.await(5, TimeUnit.SECONDS));
            // Then runs everything posted to the main looper, including callbacks the ad thread
            // has just posted.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static boolean heard(String call) {
        // This is an exact match, so an expected string must list every argument in order, as in
        // nativeOnAdShow [uid, unit id].
        return NativeCalls.calls.contains(call);
    }

    @Test
    public void initPlatformAdaptersCreatesEachNetworkAndStartsItsSdk() throws Exception {
        // Platform ids used here, as the checks below confirm: 0 is AdMob, 3 is MAX, 9 is the
        // Facebook bidding adapter and 13 is the Amazon bidding adapter. The Meta call passes an
        // extra scene argument.
        AdUtils.initPlatformAdapters(0, "admob-app");
        AdUtils.initPlatformAdapters(3, "max-sdk-key");
        AdUtils.initPlatformAdapters(9, "meta-app", "scene");
        AdUtils.initPlatformAdapters(13, "amazon-app");
        settle();

        assertTrue(AdUtils.getAdPlatformAdapter(0) instanceof AdAdapterAdmob);
        assertTrue(AdUtils.getAdPlatformAdapter(3) instanceof AdAdapterMax);
        assertTrue(AdUtils.getAdPlatformAdapter(9) instanceof AdAdapterFacebookBid);
        assertTrue(AdUtils.getAdPlatformAdapter(13) instanceof AdAdapterAmazonBid);
        // The first string given to initPlatformAdapters is kept as the adapter's id list.
        assertEquals("meta-app", AdUtils.getAdPlatformAdapter(9).getIdList());
        assertTrue(AppLovinSdk.getInstance(activity).isInitialized());
        assertTrue(AdRegistration.isInitialized());
    }

    @Test
    public void admobRewardedVideoLoadsShowsAndRewardsInsteadOfClosing() throws Exception {
        AdUtils.initPlatformAdapters(0, "admob-app");
        // init takes the network's unit id, the engine's uid and the ad type. Load callbacks name
        // only the uid, while show callbacks add the unit id.
        AdUtils.init("ca-app-pub-1/video", "video-1", 300);
        AdUtils.preload("video-1");
        settle();
        assertTrue(heard("AdJniHelper.nativeOnAdStartLoading [video-1]"));
        assertTrue(heard("AdJniHelper.nativeOnAdLoaded [video-1]"));

        AdUtils.show("video-1");
        settle();
        assertTrue(heard("AdJniHelper.nativeOnAdShow [video-1, ca-app-pub-1/video]"));
        assertTrue(heard("AdJniHelper.nativeOnVideoAdRewardGot [video-1, ca-app-pub-1/video]"));
        // A rewarded video ends with the reward callback and no close for this uid.
        assertNull(NativeCalls.last("AdJniHelper.nativeOnAdClosed [video-1"));
    }

    @Test
    public void admobUnitWithoutAnIdFailsAsNoFill() throws Exception {
        AdUtils.initPlatformAdapters(0, "admob-app");
        // An empty unit id. Preload is still sent, and it fails.
        AdUtils.init("", "inter-empty", 100);
        AdUtils.preload("inter-empty");
        settle();
        // The error carries a true flag and a code containing 3, and no loaded callback follows
        // it.
        assertTrue(NativeCalls.last("AdJniHelper.nativeOnAdLoadError [inter-empty, true,").contains("3"));
        assertNull(NativeCalls.last("AdJniHelper.nativeOnAdLoaded [inter-empty"));
    }

    @Test
    public void admobAppOpenAdShowsOnceThenNeedsANewLoad() throws Exception {
        AdUtils.initPlatformAdapters(0, "admob-app");
        AdUtils.init("ca-app-pub-1/open", "open-1", 500);
        AdUtils.preload("open-1");
        settle();
        assertTrue(heard("AdJniHelper.nativeOnAdLoaded [open-1]"));

        AdUtils.show("open-1");
        // The second show comes before any reload. The counts below show that it gets a close
        // without a show.
        AdUtils.show("open-1");
        settle();
        assertTrue(heard("AdJniHelper.nativeOnAdShow [open-1, ca-app-pub-1/open]"));
        assertTrue(heard("AdJniHelper.nativeOnPauseGameByAd [open-1, ca-app-pub-1/open]"));
        // Two closes: one after the real show, and one answering the second show at once.
        assertEquals(2, NativeCalls.calls.stream().filter(c -> c.startsWith("AdJniHelper.nativeOnAdClosed [open-1")).count());
        assertEquals(1, NativeCalls.calls.stream().filter(c -> c.startsWith("AdJniHelper.nativeOnAdShow [open-1")).count());
    }

    @Test
    public void admobBannerShowsAndHidesAtTheBottomOfTheGame() throws Exception {
        AdUtils.initPlatformAdapters(0, "admob-app");
        AdUtils.init("ca-app-pub-1/banner", "banner-1", 400);
        AdUtils.preload("banner-1");
        settle();
        assertTrue(heard("AdJniHelper.nativeOnAdLoaded [banner-1]"));

        AdUtils.show("banner-1");
        // showBanner follows show. After settle, the AdView is found in the activity's decor view
        // and is visible.
        AdUtils.showBanner("banner-1");
        settle();
        AdView banner = findBanner(activity.getWindow().getDecorView());
        assertNotNull(banner);
        assertTrue(banner.isShown());
        assertTrue(heard("AdJniHelper.nativeOnAdShow [banner-1, ca-app-pub-1/banner]"));

        AdUtils.hideBanner("banner-1");
        settle();
        // After hideBanner the view is still found, but it is no longer shown.
        assertFalse(banner.isShown());
    }

    /**
     * Depth-first search of the view tree that returns the first AdView, or null if none is
     * attached.
     */
    private static AdView findBanner(View view) {
        if (view instanceof AdView) {
            return (AdView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                AdView found = findBanner(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void maxInterstitialBidsItsPriceThenShowsAndCloses() throws Exception {
        // MAX reports a revenue of 0.004 per impression, and the engine hears 4.0, which is the
        // revenue times 1000.
        AppLovinSdk.impressionRevenue = 0.004;
        AdUtils.initPlatformAdapters(3, "max-sdk-key");
        AdUtils.init("max-app", "max-inter-1", 120);
        AdUtils.bidQueryPrice("max-inter-1");
        settle();
        assertTrue(heard("AdJniHelper.nativeCallbackOnPriceReady [max-inter-1, 4.0]"));

        // No preload is called before this show; the price query alone is followed by a successful
        // show and close.
        AdUtils.show("max-inter-1");
        settle();
        assertTrue(heard("AdJniHelper.nativeOnAdShow [max-inter-1, max-app]"));
        assertTrue(heard("AdJniHelper.nativeOnAdClosed [max-inter-1, max-app]"));
    }

    @Test
    public void maxPoolBannerShowsAgainOnItsBackgroundImage() throws Exception {
        AdUtils.initPlatformAdapters(3, "max-sdk-key");
        // Background images are static banner settings. The finally block resets them to -1 so
        // they cannot carry into other tests.
        AdBannerCfg.setBackgroundImageResource(android.R.color.darker_gray);
        AdBannerCfg.setBackgroundImageResource2(android.R.color.black);
        try {
            AdUtils.init("max-banner", "max-pool-banner-1", 421);
            AdUtils.preload("max-pool-banner-1");
            settle();
            AdUtils.show("max-pool-banner-1");
            settle();
            // Showing the same pool banner a second time must reach the engine again, so two shows
            // are counted.
            AdUtils.show("max-pool-banner-1");
            settle();
            assertEquals(2, NativeCalls.calls.stream().filter(c -> c.startsWith("AdJniHelper.nativeOnAdShow [max-pool-banner-1")).count());
        } finally {
            AdBannerCfg.setBackgroundImageResource(-1);
            AdBannerCfg.setBackgroundImageResource2(-1);
        }
    }

    @Test
    public void metaInterstitialLoadsFromItsBidAndShows() throws Exception {
        AdUtils.initPlatformAdapters(9, "meta-app");
        AdUtils.init("meta-placement", "meta-inter-1", 109);
        // Meta units load from a bid payload, which is passed as the second argument to preload.
        AdUtils.preload("meta-inter-1", "bid-payload");
        settle();
        assertTrue(heard("AdJniHelper.nativeOnAdLoaded [meta-inter-1]"));

        AdUtils.show("meta-inter-1");
        settle();
        assertTrue(heard("AdJniHelper.nativeOnAdShow [meta-inter-1, meta-placement]"));
        assertTrue(heard("AdJniHelper.nativeOnAdClosed [meta-inter-1, meta-placement]"));
    }

    @Test
    public void amazonRequestTimingAnswersWithThePriceUnderTheEnginesId() throws Exception {
        AdUtils.initPlatformAdapters(13, "amazon-app");
        AdUtils.init("amazon-slot", "amazon-banner-1", 413);
        // The engine reports request timing. The Amazon adapter answers with query info for the
        // uid, and the engine then passes that same string back to preload.
        AdUtils.notifyAddRequestTiming("amazon-banner-1", 0);
        settle();
        assertTrue(heard("AdJniHelper.nativeOnGotQueryInfo [amazon-banner-1, 320x50p1]"));

        AdUtils.preload("amazon-banner-1", "320x50p1");
        settle();
        assertTrue(heard("AdJniHelper.nativeOnAdLoaded [amazon-banner-1]"));
    }

    @Test
    public void destructCallbackDropsALoadStillUnderWay() throws Exception {
        AdUtils.initPlatformAdapters(9, "meta-app");
        AdUtils.init("meta-placement", "meta-video-1", 309);
        // The price query is settled first, so the unit has a bid before preload.
        AdUtils.bidQueryPrice("meta-video-1");
        settle();

        AdUtils.preload("meta-video-1", "bid-payload");
        // destructCallback runs before settle lets the load finish. The start of loading is still
        // heard, but its result is dropped.
        AdUtils.destructCallback("meta-video-1");
        settle();
        assertTrue(heard("AdJniHelper.nativeOnAdStartLoading [meta-video-1]"));
        assertNull(NativeCalls.last("AdJniHelper.nativeOnAdLoaded [meta-video-1"));
    }

    @Test
    public void metaVideoShownBeforeAnyLoadAnswersClosed() throws Exception {
        AdUtils.initPlatformAdapters(9, "meta-app");
        AdUtils.init("meta-placement", "meta-video-2", 309);
        AdUtils.bidQueryPrice("meta-video-2");
        settle();

        // Shown after a price query but with no preload. The engine hears closed, so it is not
        // left waiting on an ad that never loaded.
        AdUtils.show("meta-video-2");
        settle();
        assertTrue(heard("AdJniHelper.nativeOnAdClosed [meta-video-2, meta-placement]"));
    }

    @Test
    public void theActivityHandsItsLifecycleToTheAds() throws Exception {
        // Starting the activity has already handed that activity to AdUtils.
        assertSame(activity, AdUtils.activity);
        AdUtils.initPlatformAdapters(0, "admob-app");
        AdUtils.init("ca-app-pub-1/banner", "banner-life", 400);
        AdUtils.preload("banner-life");
        settle();
        AdUtils.show("banner-life");
        settle();
        AdView banner = findBanner(activity.getWindow().getDecorView());
        assertNotNull(banner.getParent());

        // Destroying the activity detaches the banner from its parent.
        controller.pause().stop().destroy();
        assertNull(banner.getParent());
    }

    @Test
    public void gdprFormsTellTheEngineOnceTheyAreDoneAutomaticFirstThenManual() throws Exception {
        // Consent calls run on the main looper, so the looper is idled after each one. The
        // automatic form comes first.
        AdUtils.nativeInitGDPRCMP("ruleset");
        shadowOf(Looper.getMainLooper()).idle();
        AdUtils.nativeAutoShowGDPR();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(heard("AdJniHelper.nativeUpdateGDPRConsent []"));

        // The privacy settings button opens the privacy options form after the automatic flow
        NativeCalls.calls.clear();
        AdUtils.nativeManualShowGDPR();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(heard("AdJniHelper.nativeUpdateGDPRConsent []"));
    }

    @Test
    public void testModeSwitchesReachTheNetworks() {
        // A debug build on a device with an Android id.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        // A fixed Android id, so the test device id derived from it has a known length.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "3f2a9c1d8e7b6a50");
        // Called after the debug flag and the Android id are both set, so it sees a debug build
        // that has an id.
        TestAdManager.initApplicationDebug();

        TestAdManager.setAdmob(true);
        TestAdManager.setAmazon(true);
        TestAdManager.setFacebook(true);
        AdTestDeviceUtils.addTestDeviceForFacebook("meta-device");

        // The AdMob test device id is 32 characters long, twice the 16 characters of the Android
        // id, so it is derived from the id rather than being the id itself.
        assertEquals(32, MobileAds.getRequestConfiguration().getTestDeviceIds().get(0).length());
        assertTrue(AdRegistration.isTestMode());
        assertTrue(TestAdManager.getFacebook());
        assertTrue(AdSettings.isTestMode(activity));
    }

    @Test
    public void admobPaidImpressionReachesFirebaseAndTheEngine() throws Exception {
        // 1,500,000 micros: the engine hears 1500.0, which is the micros divided by 1000, and
        // Firebase logs ANA_kAdShowWithPrice.
        MobileAds.impressionValueMicros = 1_500_000;
        AdUtils.initPlatformAdapters(0, "admob-app");
        AdUtils.init("ca-app-pub-1/inter", "inter-paid", 100);
        AdUtils.preload("inter-paid");
        settle();
        AdUtils.show("inter-paid");
        settle();

        assertTrue(heard("AdJniHelper.nativeOnAdmobPaidEvent [inter-paid, ca-app-pub-1/inter, 1500.0]"));
        assertTrue(FirebaseAnalytics.getInstance(activity).eventNames.contains("ANA_kAdShowWithPrice"));
    }

    @Test
    public void maxRevenueGoesToAdjust() throws Exception {
        // MAX revenue is tracked with Adjust under applovin_max_sdk, with the uid as the ad unit
        // and the value 0.002 unchanged.
        AppLovinSdk.impressionRevenue = 0.002;
        AdUtils.initPlatformAdapters(3, "max-sdk-key");
        AdUtils.init("max-app", "max-video-1", 320);
        AdUtils.bidQueryPrice("max-video-1");
        settle();
        AdUtils.show("max-video-1");
        settle();

        // Takes the latest entry, because the tracked list is static and earlier tests may have
        // added to it.
        AdjustAdRevenue revenue = Adjust.trackedAdRevenue.get(Adjust.trackedAdRevenue.size() - 1);
        assertEquals("applovin_max_sdk", revenue.source);
        assertEquals(0.002, revenue.revenue, 0.0);
        assertEquals("max-video-1", revenue.adRevenueUnit);
        assertTrue(heard("AdJniHelper.nativeOnVideoAdRewardGot [max-video-1, max-app]"));
    }

    @Test
    public void aTypeNoNetworkServesAnswersAtOnce() throws Exception {
        // Platform 2 fails its load at once, with a false flag and a fixed message. Show then
        // answers closed.
        AdUtils.initPlatformAdapters(2, "chartboost-app");
        AdUtils.init("cb-unit", "cb-inter", 102);
        AdUtils.preload("cb-inter");
        settle();
        assertTrue(heard("AdJniHelper.nativeOnAdLoadError [cb-inter, false, Android SDK Version is not supported.]"));

        AdUtils.show("cb-inter");
        settle();
        assertTrue(heard("AdJniHelper.nativeOnAdClosed [cb-inter, cb-unit]"));
    }

    @Test
    public void preloadOnLowMemoryFailsAtOnce() {
        AdFlow.setAvailableMemory(activity, 300);
        // No platform is started and nothing is settled: the memory check fails the preload
        // synchronously.
        AdUtils.init("ca-app-pub-1/inter", "inter-low", 100);
        AdUtils.preload("inter-low");
        assertTrue(heard("AdJniHelper.nativeOnAdLoadError [inter-low, false, Low memory]"));
    }

    @Test
    public void preloadBeforeItsNetworkIsStartedFails() throws Exception {
        // This unit's platform was never passed to initPlatformAdapters, so preload reports
        // Platform not init.
        AdUtils.init("slot", "verve-early", 117);
        AdUtils.preload("verve-early");
        settle();
        assertTrue(heard("AdJniHelper.nativeOnAdLoadError [verve-early, false, Platform not init]"));
    }
}

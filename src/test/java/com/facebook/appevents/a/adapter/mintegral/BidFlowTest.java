/*
 * Runs bidding networks through the engine's bid sequence: a price query, then a win notice, then
 * preload and show. Each step waits until the engine has heard the matching AdJniHelper callback
 * for the unit's uid. Prices come from system properties that are set before each test and cleared
 * after it, so the price heard back can be checked against the one configured. Other tests check
 * that a query called off by destructCallback never answers, and that a network without bidding
 * answers the query with an error.
 */
package com.facebook.appevents.a.adapter.mintegral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.appevents.a.adapter.AdFlow;
import com.facebook.appevents.ads.AdUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import shadows.NativeCalls;
import shadows.ShadowAdJniHelper;

/** Bidding networks: the engine queries a price first; the unit that won then preloads and shows. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAdJniHelper.class)
public class BidFlowTest {
    @Before
    public void setUp() {
        AdFlow.start();
        // The Mintegral test checks that "2.5" appears in its price callback, and the Pangle tests
        // check for "1.25".
        System.setProperty("mintegral.bid.price", "2.5");
        System.setProperty("pangle.bid.price", "1.25");
    }

    @After
    public void tearDown() {
        // Cleared so that a price set here cannot reach tests that run later in the same JVM.
        System.clearProperty("mintegral.bid.price");
        System.clearProperty("pangle.bid.price");
    }

    private static void bidLoadAndShow(int platform, String appKey, int adType, String unitId, String uid, String price,
            String end) {
        AdUtils.initPlatformAdapters(platform, appKey);
        AdUtils.init(unitId, uid, adType);
        AdUtils.bidQueryPrice(uid);
        // The heard call carries the uid as well as the price, so the check only asks whether the
        // price is contained in it.
        assertTrue(AdFlow.await("nativeCallbackOnPriceReady", uid).contains(price));
        // The win notice comes before preload, in the order the engine uses for a bid that won.
        AdUtils.bidNotifyWin(uid, 1f);
        AdUtils.preload(uid);
        AdFlow.await("nativeOnAdLoaded", uid);
        AdUtils.show(uid);
        AdFlow.await("nativeOnAdShow", uid);
        // end is the last callback expected for the ad type: the reward for a video, or the close
        // for an interstitial.
        AdFlow.await(end, uid);
    }

    @Test
    public void mintegralRewardedVideoLoadsWithTheBidToken() {
        bidLoadAndShow(22, "mtg-app_mtg-key", 322, "mtg-placement_mtg-unit", "mtg-video-uid", "2.5",
                "nativeOnVideoAdRewardGot");
    }

    @Test
    public void pangleBidInterstitialShowsTheAdItPriced() {
        bidLoadAndShow(12, "pangle-app", 112, "pangle-bid-interstitial", "pangle-bid-uid", "1.25", "nativeOnAdClosed");
    }

    @Test
    public void pangleBidAnswersOnlyTheQueryThatWasNotCalledOff() {
        AdUtils.initPlatformAdapters(12, "pangle-app");
        AdUtils.init("pangle-bid-interstitial", "pangle-bid-uid", 112);
        AdUtils.bidQueryPrice("pangle-bid-uid");
        AdFlow.await("nativeCallbackOnPriceReady", "pangle-bid-uid");
        // Clearing the answer to the first query lets the count below see only the answers to the
        // next three calls.
        NativeCalls.calls.clear();

        AdUtils.bidQueryPrice("pangle-bid-uid");
        // Calls off the query just made. Of the two queries around it, only the later one answers,
        // so exactly one price callback is counted.
        AdUtils.destructCallback("pangle-bid-uid");
        AdUtils.bidQueryPrice("pangle-bid-uid");
        AdFlow.await("nativeCallbackOnPriceReady", "pangle-bid-uid");
        assertEquals(1, NativeCalls.calls.stream().filter(c -> c.contains("nativeCallbackOnPriceReady")).count());
    }

    @Test
    public void inmobiAnswersThePriceQueryWithAnError() {
        AdUtils.initPlatformAdapters(15, "inmobi-account");
        AdUtils.init("inmobi-placement", "inmobi-interstitial-uid", 115);
        AdUtils.bidQueryPrice("inmobi-interstitial-uid");
        assertTrue(AdFlow.await("nativeCallbackOnPriceError", "inmobi-interstitial-uid").contains("Inmobi"));
    }
}

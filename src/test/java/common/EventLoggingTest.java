/*
 * Checks what the engine-facing event methods on platform hand to each analytics library. The
 * library classes keep recorded names and parameters in lists shared across tests, so each test
 * notes the list sizes first and reads only the entries its own calls add. One test covers each of
 * Firebase, Facebook, Adjust and the TikTok tracker, including events that are dropped, expanded
 * or have their values converted.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import app.facebook.FacebookBridge;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustEvent;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.cocos2dx.cpp.AppActivity;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import sdk.EventTracker;
import sdkregistry.TrackerRegistry;
import shadows.ShadowCallNative;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCallNative.class)
public class EventLoggingTest {
    private AppActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @Test
    public void googleAnalyticsEventsCarryTypedParameters() {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
        // Indexes below are taken relative to this starting size, because the lists carry entries
        // from earlier calls.
        int before = analytics.eventNames.size();

        platform.SetGoogleAnalyticsUserID("player-7");
        // JSON values keep their type: level 12 is stored as an int and score 0.5 as a float in
        // the event bundle.
        platform.SendGoogleAnalyticsEventLog("level_end", "{\"user_id\":\"player-7\",\"level\":12,\"score\":0.5}");
        // Without a user_id the event is dropped.
        platform.SendGoogleAnalyticsEventLog("level_start", "{\"level\":12}");
        // An empty currency comes out as "USD" in the purchase event.
        platform.logIAPEventFirebase(1.99d, "");
        // Revenue 2.5 arrives as 0.0025 in the ad_impression value, that is divided by 1000.
        platform.sendOnAdShowEvent("admob", "banner", "main", 2.5f);

        assertEquals("player-7", analytics.userId);
        List<String> names = analytics.eventNames.subList(before, analytics.eventNames.size());
        // level_start is absent because it had no user_id, and the other three events keep their
        // call order.
        assertEquals(List.of("level_end", "purchase", "ad_impression"), names);
        Bundle levelEnd = analytics.eventParams.get(before);
        assertEquals(12, levelEnd.getInt("level"));
        assertEquals(0.5f, levelEnd.getFloat("score"), 0f);
        assertEquals("USD", analytics.eventParams.get(before + 1).getString("currency"));
        assertEquals(1.99d, analytics.eventParams.get(before + 1).getDouble("value"), 0d);
        assertEquals(0.0025d, analytics.eventParams.get(before + 2).getDouble("value"), 1e-9);
    }

    @Test
    public void facebookEventsGoThroughTheBridgeLogger() {
        // Activity startup has already initialized the bridge, so its logger can be read directly.
        assertTrue(FacebookBridge.initialized);
        AppEventsLogger logger = FacebookBridge.eventsLogger;
        int before = logger.events.size();

        // This is logged as fb_mobile_rate.
        platform.EventUserDay0Mins20();
        // Index 21 falls through to Schedule and SubmitApplication.
        platform.EventUserAdWorthEventAllIn1(21, 3f);
        // An unrecognised currency code is replaced by "USD", and the content id is passed as
        // fb_content_id.
        platform.logIAPEventFacebook(0.99d, "gems", "NOT_A_CURRENCY");
        // The 0.25 becomes the valueToSum of an event named AdImpression.
        platform.sendFacebookIAAEvent(0.25f);
        platform.EventUserLogCustomerEvent("quest", "{\"id\":\"q1\"}");

        List<String> names = new ArrayList<>();
        for (AppEventsLogger.Event event : logger.events.subList(before, logger.events.size())) {
            names.add(event.name);
        }
        // Five calls yield seven events, because index 21 alone emits FindLocation, Schedule and
        // SubmitApplication.
        assertEquals(List.of("fb_mobile_rate", "FindLocation", "Schedule", "SubmitApplication", "fb_mobile_purchase",
                "AdImpression", "quest"), names);
        AppEventsLogger.Event purchase = logger.events.get(before + 4);
        assertEquals(0.99d, purchase.valueToSum, 0d);
        assertEquals("USD", purchase.parameters.getString("fb_currency"));
        assertEquals("gems", purchase.parameters.getString("fb_content_id"));
        assertEquals(0.25d, logger.events.get(before + 5).valueToSum, 1e-6);
        // Custom event parameters come from the JSON string, so "id" can be read from the bundle.
        assertEquals("q1", logger.events.get(before + 6).parameters.getString("id"));
    }

    @Test
    public void adjustEventsAndAdRevenue() {
        int events = Adjust.trackedEvents.size();
        int revenues = Adjust.trackedAdRevenue.size();

        // A nonzero revenue is tagged with USD. The two-argument overload with zero revenue leaves
        // revenue null, as asserted below.
        platform.sendAdjustAWEEvent("tok1", 1.5f, "");
        platform.sendAdjustAWEEvent("tok2", 0f);
        // Network "admob" gives the source "admob_sdk" and leaves an empty placement null. The
        // other network gives "publisher_sdk" and keeps its placement "home".
        platform.sendAdjustAdRevenue(0.3f, "admob", "main_banner", "");
        platform.sendAdjustAdRevenue(0.1f, "somenet", "unit", "home");

        AdjustEvent paid = Adjust.trackedEvents.get(events);
        assertEquals("tok1", paid.eventToken);
        assertEquals(1.5d, paid.revenue, 0d);
        assertEquals("USD", paid.currency);
        assertNull(Adjust.trackedEvents.get(events + 1).revenue);
        AdjustAdRevenue admob = Adjust.trackedAdRevenue.get(revenues);
        assertEquals("admob_sdk", admob.source);
        assertEquals("admob", admob.adRevenueNetwork);
        assertNull(admob.adRevenuePlacement);
        AdjustAdRevenue other = Adjust.trackedAdRevenue.get(revenues + 1);
        assertEquals("publisher_sdk", other.source);
        assertEquals("home", other.adRevenuePlacement);
    }

    @Test
    public void tiktokEventsReachTheTrackerOnceTheSenderExists() throws Exception {
        // initTiktokSDK posts its work to the main looper, which is idled before the registry's
        // tracker is read.
        platform.initTiktokSDK("app-1", "tt-1");
        shadowOf(Looper.getMainLooper()).idle();
        EventTracker tracker = TrackerRegistry.tracker;
        int before = tracker.eventNames.size();

        platform.initTiktokEventSender("app-1", "tt-1");
        platform.sendTiktokEvent("AddToCart", 0.5f);
        platform.sendTiktokEvent("Purchase", 2f);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("AddToCart", "Purchase"), tracker.eventNames.subList(before, tracker.eventNames.size()));
        JSONObject cart = tracker.eventProperties.get(before);
        assertEquals("USD", cart.get("currency").toString());
        assertEquals(0.5d, cart.getDouble("value"), 1e-6);
        // The AddToCart event with value 0.5 gets a contents array whose first item has eventType
        // "ad_show". Purchase instead gets content_id "ad_show_revenue" and no contents array.
        assertEquals("ad_show", cart.getJSONArray("contents").getJSONObject(0).getString("eventType"));
        JSONObject purchase = tracker.eventProperties.get(before + 1);
        assertEquals("ad_show_revenue", purchase.getString("content_id"));
        assertFalse(purchase.has("contents"));
    }
}

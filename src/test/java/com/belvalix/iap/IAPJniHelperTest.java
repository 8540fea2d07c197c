/*
 * Drives IAPJniHelper's static calls against a BillingClient that the tests control through
 * setPurchases, dropConnections and setProductsPublished. Each result is checked as the text
 * NativeCalls recorded for the native callback. setUp empties the IAPUtils singleton, the recorded
 * calls and the store's purchases before starting AppActivity, so the first loadIAPConfig builds a
 * fresh IAP. Timed retries run only when idle advances the main looper.
 */
package com.belvalix.iap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import org.cocos2dx.cpp.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;

import shadows.NativeCalls;
import shadows.ShadowIAPJniHelper;

/** The engine's purchase calls, from IAPJniHelper's statics to what the engine hears back, with the reconnect backoff and the error codes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowIAPJniHelper.class)
public class IAPJniHelperTest {
    /**
     * Two products, gem consumable and no_ads non-consumable; tests change flags by string
     * replacement.
     */
    private static final String CONFIG = "{\"enable\":true,\"products\":{\"gem\":{\"type\":\"Consumable\"},"
            + "\"no_ads\":{\"type\":\"Non_Consumable\"}}}";
    /**
     * A prefix shared by the success and fail callbacks, so NativeCalls.last with it returns the
     * latest purchase result of either kind, with its arguments in brackets.
     */
    private static final String LAST_RESULT = "IAPJniHelper.nativeOnProductPurchase";

    @Before
    public void setUp() throws Exception {
        // IAPUtils keeps the IAP in a singleton, which outlives a test; the app starts without one,
        // and the first loadIAPConfig makes it for the started activity.
        Field iap = IAPUtils.class.getDeclaredField("iap");
        // setAccessible lets the test write the field whatever its access.
        iap.setAccessible(true);
        iap.set(IAPUtils.getInstance(), null);
        NativeCalls.calls.clear();
        // With no arguments the store holds no purchases, so nothing owned leaks between tests.
        BillingClient.setPurchases();
        // setup takes the activity through create, start and resume.
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    @After
    public void tearDown() {
        IAPUtils.getInstance().onDestroy();
    }

    /**
     * Builds a Purchase from its JSON form; the token is "token-" plus the order id, so each order
     * gets its own token.
     */
    private static Purchase purchase(String orderId, String productId, int state, boolean acknowledged) throws JSONException {
        return new Purchase("{\"orderId\":\"" + orderId + "\",\"productIds\":[\"" + productId + "\"],\"purchaseToken\":\"token-"
                + orderId + "\",\"purchaseState\":" + state + ",\"acknowledged\":" + acknowledged + "}");
    }

    private static void idle(long millis) {
        // Moves the main looper's clock forward by millis and runs whatever came due, which is how
        // reconnects and backoff retries fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The exact recorded text of a failure: product id, numeric error code and message, in
     * brackets after the callback name.
     */
    private static String fail(String productId, IAPErrorCode code, String message) {
        return "IAPJniHelper.nativeOnProductPurchaseFail [" + productId + ", " + code.getErrorCode() + ", " + message + "]";
    }

    @Test
    public void configLoadsTheProductsThatTheEngineAsksAbout() throws JSONException {
        IAPJniHelper.loadIAPConfig(CONFIG);

        // Loading reports the product sync finished, and an unknown id gets an empty JSON object.
        assertNotNull(NativeCalls.last("IAPJniHelper.nativeOnProductInfoSyncFinished"));
        JSONObject info = new JSONObject(IAPJniHelper.getProductInfoJsonString("gem"));
        assertEquals("gem", info.getString("productId"));
        assertEquals("gem", info.getString("name"));
        assertEquals("{}", IAPJniHelper.getProductInfoJsonString("unknown"));
    }

    @Test
    public void purchaseFailsUnpaidOrAlreadyOwnedAndSucceedsWithAPurchaseThatIsThenAcknowledgedOrConsumed() throws JSONException {
        IAPJniHelper.loadIAPConfig(CONFIG);
        IAPJniHelper.purchase("gem");
        // With nothing bought in the store, the flow ends as a user cancel.
        assertEquals(fail("gem", IAPErrorCode.UserCancel, IAPErrorCode.UserCancel.getErrorMsg()), NativeCalls.last(LAST_RESULT));

        Purchase gem = purchase("order-1", "gem", Purchase.PurchaseState.PURCHASED, false);
        Purchase noAds = purchase("order-2", "no_ads", Purchase.PurchaseState.PURCHASED, false);
        BillingClient.setPurchases(gem, noAds);
        IAPJniHelper.purchase("no_ads");
        assertEquals("IAPJniHelper.nativeOnProductPurchaseSuccess [no_ads]", NativeCalls.last(LAST_RESULT));
        // A non-consumable is acknowledged once its purchase succeeds.
        assertTrue(noAds.isAcknowledged());
        // Held and acknowledged: each purchase is answered ITEM_ALREADY_OWNED, and gem can still be bought after.
        for (int attempt = 0; attempt < 2; attempt++) {
            NativeCalls.calls.clear();
            IAPJniHelper.purchase("no_ads");
            // The engine receives the owned-item answer as Unknown with Unknown's own message.
            assertEquals(fail("no_ads", IAPErrorCode.Unknown, IAPErrorCode.Unknown.getErrorMsg()), NativeCalls.last(LAST_RESULT));
        }

        IAPJniHelper.purchase("gem");
        assertEquals("IAPJniHelper.nativeOnProductPurchaseSuccess [gem]", NativeCalls.last(LAST_RESULT));
        // Consumed: the account holds it no more, so the next purchase of gem pays nothing.
        IAPJniHelper.purchase("gem");
        assertEquals(fail("gem", IAPErrorCode.UserCancel, IAPErrorCode.UserCancel.getErrorMsg()), NativeCalls.last(LAST_RESULT));
    }

    @Test
    public void restoreHandsBackTheNonConsumablesAndTheHistorySyncTheConsumables() throws JSONException {
        BillingClient.setPurchases(purchase("order-3", "no_ads", Purchase.PurchaseState.PURCHASED, true),
                purchase("order-4", "gem", Purchase.PurchaseState.PURCHASED, true));
        // With consume_as_non_consume on, loading syncs the held consumable gem, while restore
        // returns only no_ads.
        IAPJniHelper.loadIAPConfig(CONFIG.replace("\"enable\":true", "\"enable\":true,\"consume_as_non_consume\":true"));
        assertEquals("IAPJniHelper.nativeSyncPurchasedProducts [[\"gem\"]]", NativeCalls.last("IAPJniHelper.nativeSyncPurchasedProducts"));

        IAPJniHelper.restorePurchases();
        assertEquals("IAPJniHelper.nativeOnRestorePurchasesFinished [[\"no_ads\"]]",
                NativeCalls.last("IAPJniHelper.nativeOnRestorePurchasesFinished"));
    }

    @Test
    public void aLostConnectionIsRetriedAfterTheBaseDelayEachTime() {
        IAPJniHelper.loadIAPConfig(CONFIG);
        for (int loss = 0; loss < 2; loss++) {
            // After each loss a reconnect is due at 1000 ms. At 999 ms the purchase still fails
            // FlowStartError, and one more ms lets it reach the store. The second round shows the
            // delay does not grow.
            BillingClient.dropConnections();
            idle(999);
            IAPJniHelper.purchase("gem");
            assertEquals(fail("gem", IAPErrorCode.FlowStartError, "The billing service is not connected."), NativeCalls.last(LAST_RESULT));

            idle(1);
            IAPJniHelper.purchase("gem");
            assertEquals(fail("gem", IAPErrorCode.UserCancel, IAPErrorCode.UserCancel.getErrorMsg()), NativeCalls.last(LAST_RESULT));
        }
    }

    @Test
    public void backoffDoublesItsDelayUpToTheCapAndStopsAfterTheLastAttempt() {
        int[] runs = {0};
        // Three attempts, base 500 ms, cap 1500 ms: the delays are 500, 1000, then 2000 capped to
        // 1500.
        ExponentialBackoff backoff = new ExponentialBackoff(3, 500L, 1500L);
        for (long delay : new long[]{500L, 1000L, 1500L}) {
            int before = runs[0];
            backoff.retry(() -> runs[0]++);
            // One ms short of the delay nothing has run; the final ms runs exactly one retry.
            idle(delay - 1);
            assertEquals(before, runs[0]);
            idle(1);
            assertEquals(before + 1, runs[0]);
        }
        assertFalse(backoff.canRetry());
        // After three retries canRetry is false, and a further retry never runs, even after ten
        // minutes of idling.
        backoff.retry(() -> runs[0]++);
        idle(600_000L);
        assertEquals(3, runs[0]);
    }

    @Test
    public void purchaseFailuresReachTheEngineWithTheirErrorCodes() throws JSONException {
        // An empty config leaves no IAP, so a purchase fails NotReady.
        IAPJniHelper.loadIAPConfig("");
        IAPJniHelper.purchase("gem");
        assertEquals(fail("gem", IAPErrorCode.NotReady, "IAP未配置或启动失败"), NativeCalls.last(LAST_RESULT));

        // An empty product answer: the purchase fails NotReady and retries the query, which syncs once the store has them.
        BillingClient.setProductsPublished(false);
        // The products are unpublished while the config loads, so the query finds none; publishing
        // them before the purchase lets the retried query sync.
        IAPJniHelper.loadIAPConfig(CONFIG);
        BillingClient.setProductsPublished(true);
        IAPJniHelper.purchase("gem");
        assertEquals(fail("gem", IAPErrorCode.NotReady, "未能与GooglePlay同步商品，正在重试，请稍后再试."), NativeCalls.last(LAST_RESULT));
        assertNotNull(NativeCalls.last("IAPJniHelper.nativeOnProductInfoSyncFinished"));
        IAPJniHelper.purchase("unknown");
        // The not-found message ends with the requested id.
        assertEquals(fail("unknown", IAPErrorCode.ProductNotExist, "未找到ProductId: unknown"), NativeCalls.last(LAST_RESULT));

        // A pending purchase in the store fails with the Pending code instead of succeeding.
        BillingClient.setPurchases(purchase("order-5", "gem", Purchase.PurchaseState.PENDING, false));
        IAPJniHelper.purchase("gem");
        assertEquals(fail("gem", IAPErrorCode.Pending, "付款未完成。"), NativeCalls.last(LAST_RESULT));
    }
}

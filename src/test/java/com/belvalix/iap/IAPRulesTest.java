package com.belvalix.iap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import shadows.NativeCalls;
import shadows.ShadowIAPJniHelper;

/** The reconnect backoff and the error codes that the engine hears. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowIAPJniHelper.class)
public class IAPRulesTest {
    private static final String LAST_RESULT = "IAPJniHelper.nativeOnProductPurchase";

    @Before
    public void setUp() {
        NativeCalls.calls.clear();
        BillingClient.setPurchases();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Cocos2dxHelper.init(activity);
        IAPUtils.getInstance().init(activity);
    }

    @After
    public void tearDown() {
        IAPUtils.getInstance().onDestroy();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String fail(String productId, IAPErrorCode code, String message) {
        return "IAPJniHelper.nativeOnProductPurchaseFail [" + productId + ", " + code.getErrorCode() + ", " + message + "]";
    }

    @Test
    public void aLostConnectionIsRetriedAfterTheBaseDelayEachTime() {
        IAPJniHelper.loadIAPConfig(IAPJniHelperTest.CONFIG);
        for (int loss = 0; loss < 2; loss++) {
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
        ExponentialBackoff backoff = new ExponentialBackoff(3, 500L, 1500L);
        for (long delay : new long[]{500L, 1000L, 1500L}) {
            int before = runs[0];
            backoff.retry(() -> runs[0]++);
            idle(delay - 1);
            assertEquals(before, runs[0]);
            idle(1);
            assertEquals(before + 1, runs[0]);
        }
        assertFalse(backoff.canRetry());
        backoff.retry(() -> runs[0]++);
        idle(600_000L);
        assertEquals(3, runs[0]);
    }

    @Test
    public void purchaseFailuresReachTheEngineWithTheirErrorCodes() throws JSONException {
        IAPJniHelper.loadIAPConfig("");
        IAPJniHelper.purchase("gem");
        assertEquals(fail("gem", IAPErrorCode.NotReady, "IAP未配置或启动失败"), NativeCalls.last(LAST_RESULT));

        // Subscriptions are not queried, so with only one configured the products never sync.
        IAPJniHelper.loadIAPConfig("{\"enable\":true,\"products\":{\"vip\":{\"type\":\"Subscribe\"}}}");
        IAPJniHelper.purchase("vip");
        assertEquals(fail("vip", IAPErrorCode.NotReady, "未能与GooglePlay同步商品，正在重试，请稍后再试."), NativeCalls.last(LAST_RESULT));

        IAPJniHelper.loadIAPConfig(IAPJniHelperTest.CONFIG);
        IAPJniHelper.purchase("unknown");
        assertEquals(fail("unknown", IAPErrorCode.ProductNotExist, "未找到ProductId: unknown"), NativeCalls.last(LAST_RESULT));

        BillingClient.setPurchases(IAPJniHelperTest.purchase("order-5", "gem", Purchase.PurchaseState.PENDING, false));
        IAPJniHelper.purchase("gem");
        assertEquals(fail("gem", IAPErrorCode.Pending, "付款未完成。"), NativeCalls.last(LAST_RESULT));
    }
}

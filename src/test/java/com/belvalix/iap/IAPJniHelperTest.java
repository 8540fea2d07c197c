package com.belvalix.iap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import shadows.NativeCalls;
import shadows.ShadowIAPJniHelper;

/** The engine's purchase calls, from IAPJniHelper's statics to what the engine hears back. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowIAPJniHelper.class)
public class IAPJniHelperTest {
    static final String CONFIG = "{\"enable\":true,\"products\":{\"gem\":{\"type\":\"Consumable\"},"
            + "\"no_ads\":{\"type\":\"Non_Consumable\"}}}";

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

    static Purchase purchase(String orderId, String productId, int state, boolean acknowledged) throws JSONException {
        return new Purchase("{\"orderId\":\"" + orderId + "\",\"productIds\":[\"" + productId + "\"],\"purchaseToken\":\"token-"
                + orderId + "\",\"purchaseState\":" + state + ",\"acknowledged\":" + acknowledged + "}");
    }

    @Test
    public void configLoadsTheProductsThatTheEngineAsksAbout() throws JSONException {
        IAPJniHelper.loadIAPConfig(CONFIG);

        assertNotNull(NativeCalls.last("IAPJniHelper.nativeOnProductInfoSyncFinished"));
        JSONObject info = new JSONObject(IAPJniHelper.getProductInfoJsonString("gem"));
        assertEquals("gem", info.getString("productId"));
        assertEquals("gem", info.getString("name"));
        assertEquals("{}", IAPJniHelper.getProductInfoJsonString("unknown"));
    }

    @Test
    public void purchaseFailsUnpaidAndSucceedsWithAPurchaseThatIsThenAcknowledgedOrConsumed() throws JSONException {
        IAPJniHelper.loadIAPConfig(CONFIG);
        IAPJniHelper.purchase("gem");
        assertEquals("IAPJniHelper.nativeOnProductPurchaseFail [gem, 1, " + IAPErrorCode.UserCancel.getErrorMsg() + "]",
                NativeCalls.last("IAPJniHelper.nativeOnProductPurchase"));

        Purchase gem = purchase("order-1", "gem", Purchase.PurchaseState.PURCHASED, false);
        Purchase noAds = purchase("order-2", "no_ads", Purchase.PurchaseState.PURCHASED, false);
        BillingClient.setPurchases(gem, noAds);
        IAPJniHelper.purchase("no_ads");
        assertEquals("IAPJniHelper.nativeOnProductPurchaseSuccess [no_ads]", NativeCalls.last("IAPJniHelper.nativeOnProductPurchase"));
        assertTrue(noAds.isAcknowledged());

        IAPJniHelper.purchase("gem");
        assertEquals("IAPJniHelper.nativeOnProductPurchaseSuccess [gem]", NativeCalls.last("IAPJniHelper.nativeOnProductPurchase"));
        // Consumed: the account holds it no more, so the next purchase of gem pays nothing.
        IAPJniHelper.purchase("gem");
        assertEquals("IAPJniHelper.nativeOnProductPurchaseFail [gem, 1, " + IAPErrorCode.UserCancel.getErrorMsg() + "]",
                NativeCalls.last("IAPJniHelper.nativeOnProductPurchase"));
    }

    @Test
    public void restoreHandsBackTheNonConsumablesAndTheHistorySyncTheConsumables() throws JSONException {
        BillingClient.setPurchases(purchase("order-3", "no_ads", Purchase.PurchaseState.PURCHASED, true),
                purchase("order-4", "gem", Purchase.PurchaseState.PURCHASED, true));
        IAPJniHelper.loadIAPConfig(CONFIG.replace("\"enable\":true", "\"enable\":true,\"consume_as_non_consume\":true"));
        assertEquals("IAPJniHelper.nativeSyncPurchasedProducts [[\"gem\"]]", NativeCalls.last("IAPJniHelper.nativeSyncPurchasedProducts"));

        IAPJniHelper.restorePurchases();
        assertEquals("IAPJniHelper.nativeOnRestorePurchasesFinished [[\"no_ads\"]]",
                NativeCalls.last("IAPJniHelper.nativeOnRestorePurchasesFinished"));
    }
}

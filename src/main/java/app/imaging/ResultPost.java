/*
 * Carries a callback target, an argument and a flag, and when run performs one action chosen by
 * kind. Kind 0 reports a result to a ListenerHolder. Kinds 1 to 8 pass the three values to static
 * library methods. Kind 9 runs an activity task on the UI thread. Any other kind turns a list of
 * purchases into JSON events for an EventTracker.
 */
package app.imaging;

import android.app.Activity;
import android.content.Context;

import com.applovin.impl.i0_2;
import com.applovin.impl.v2_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRequestListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.inmobi.media.Qi;
import com.inmobi.media.wi;
import com.inmobi.media.xi;
import com.ironsource.sdk.controller.v_2;
import com.tiktok.util.JSON;

import io.appmetrica.analytics.impl.Tb_2;
import io.appmetrica.analytics.locationapi.internal.LocationControllerObserver;

import java.math.BigDecimal;
import java.util.ArrayList;

import net.pubnative.lite.sdk.mraid.MRAIDView;
import net.pubnative.lite.sdk.utils.HyBidAdvertisingId;

import org.json.JSONObject;

import app.cyvevia.EventTracker;
import cyvevia.PurchaseInfo;
import app.cyvevia.RemoteConfigHolder;
import ui.ActivityDispatcher;
import ui.ActivityRunnable;

public final class ResultPost implements Runnable {
    /**
     * Selects the branch of run. Values outside 0 to 9 reach the purchase branch.
     */
    public final int kind;
    public final Object target;
    public final Object arg;
    public final boolean flag;

    @Override
    public final void run() {
        switch (kind) {
            // The flag is boxed and the argument is passed as the message string.
            case 0:
                ((ListenerHolder) target).onResult(Boolean.valueOf(flag), (String) arg);
                break;
            case 1:
                wi.a((xi) target, (Qi) arg, flag);
                break;
            case 2:
                i0_2.a((i0_2) target, flag, (Runnable) arg);
                break;
            case 3:
                v2_2.m(flag, (MaxAdRevenueListener) target, (MaxAd) arg);
                break;
            case 4:
                v2_2.u(flag, (MaxAdRequestListener) target, (String) arg);
                break;
            case 5:
                v_2.r_2.b((v_2.r_2) target, flag, (String) arg);
                break;
            case 6:
                Tb_2.a((Tb_2) target, (LocationControllerObserver) arg, flag);
                break;
            case 7:
                MRAIDView.m((MRAIDView) target, flag, (String) arg);
                break;
            case 8:
                HyBidAdvertisingId.a((HyBidAdvertisingId.Listener) target, (String) arg, flag);
                break;
            case 9:
                // Only an Activity context can post to its UI thread, so any other context makes
                // this a no-op. The flag picks ActivityRunnable mode 0 when true and mode 1 when
                // false.
                final ActivityDispatcher d = (ActivityDispatcher) target;
                final String s = (String) arg;
                final Context context = d.context;
                if (flag) {
                    if (context instanceof Activity) {
                        ((Activity) context).runOnUiThread(new ActivityRunnable(d, s, 0));
                    }
                } else if (context instanceof Activity) {
                    ((Activity) context).runOnUiThread(new ActivityRunnable(d, s, 1));
                }
                break;
            default:
                // Purchase branch: target is the tracker and arg is a list of PurchaseInfo. An
                // empty list sends nothing.
                final EventTracker tracker = (EventTracker) target;

                final ArrayList<PurchaseInfo> purchases = (ArrayList<PurchaseInfo>) arg;

                if (!purchases.isEmpty()) {
                    final int size = purchases.size();

                    for (int i = 0; i < size; i++) {
                        final PurchaseInfo info = purchases.get(i);

                        JSONObject json;

                        // Any Throwable while building one purchase's JSON drops only that
                        // purchase, and the rest of the list is still tracked.
                        try {
                            json = JSON.build();
                            final boolean auto = info.auto;
                            final JSONObject p = info.purchase;
                            final JSONObject sku = info.sku;

                            try {
                                if (auto) {
                                    JSON.putObject(json, "type", "auto");
                                }

                                JSON.putObject(json, "currency", JSON.getString(sku, "price_currency_code"));

                                double value = 0;

                                try {
                                    // Micros convert to whole units, so 1990000 micros gives 1.99.
                                    // A missing field defaults to 0, and a read failure also
                                    // leaves 0.
                                    value = BigDecimal.valueOf(JSON.getLong(sku, "price_amount_micros", 0) / 1000000d).doubleValue();
                                } catch (Throwable ex) {
                                    // price stays 0 when it cannot be read
                                }

                                JSON.putDouble(json, "value", value);
                                // purchaseState becomes the code, with 1 when absent, stored as a
                                // double.
                                JSON.putDouble(json, "code", JSON.getInt(p, "purchaseState", 1));

                                // The raw purchase and sku objects are nested unchanged under
                                // original_json.
                                JSONObject originalJson = JSON.build();
                                JSON.putObject(originalJson, "purchase", p);
                                JSON.putObject(originalJson, "sku", sku);
                                JSON.putObject(json, "original_json", originalJson);
                                JSON.putObject(json, "contents", RemoteConfigHolder.buildContents(info));
                                JSON.putObject(json, "order", RemoteConfigHolder.buildOrder(info));
                            } catch (Throwable ex) {
                                json = null;
                            }
                        } catch (Throwable ex) {
                            json = null;
                        }

                        // A true flag tracks the event as __purchase_history; a false flag tracks
                        // it as Purchase.
                        if (json != null)
                            tracker.track(flag ? "__purchase_history" : "Purchase", json, null, false);
                    }
                }
                break;
        }
    }

    /**
     * The constructors differ only in parameter order, and each one sets all four fields.
     */
    public ResultPost(Object target, boolean flag, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.arg = arg;
    }

    public ResultPost(Object target, Object arg, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.flag = flag;
    }

    public ResultPost(boolean flag, Object target, Object arg, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
        this.arg = arg;
    }
}

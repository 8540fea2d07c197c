/*
 * Turns a waterfall ad unit into an Ad Manager request, and turns paid-event or reflectively read
 * price data into a waterfall estimated price. buildEstimatedPrice maps an AdValue directly.
 * extractEstimatedPrice walks a field path on an arbitrary SDK object and fills only the parts it
 * finds. The class holds no state.
 */
package ads.gam;

import android.text.TextUtils;

import app.view.util.SdkUtils;

import com.explorestack.protobuf.DoubleValue;
import com.explorestack.protobuf.StringValue;
import com.explorestack.protobuf.UInt32Value;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import io.bidmachine.protobuf.Waterfall;

import java.util.Map;

public abstract class GamAdUtils {

    public static AdManagerAdRequest buildRequest(Waterfall.Configuration.AdUnit adUnit) {
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        String requestAgent = adUnit.getRequestAgent();
        // An empty or null request agent is left unset rather than sent as blank.
        if (!TextUtils.isEmpty(requestAgent)) {
            builder.setRequestAgent(requestAgent);
        }

        for (Map.Entry<String, String> entry : adUnit.getCustomTargetingMap().entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Targeting pairs with an empty key or value are dropped one at a time, so {a=1, b=""}
            // yields only a=1.
            if (!TextUtils.isEmpty(key)
                    && !TextUtils.isEmpty(value)) {
                builder.addCustomTargeting(key, value);
            }
        }
        return builder.build();
    }

    public static Waterfall.Result.EstimatedPrice buildEstimatedPrice(AdValue value) {
        // The value stays in micros and is only widened to double, so 1500 micros is stored as
        // 1500.0, not 0.0015.
        return Waterfall.Result.EstimatedPrice.newBuilder()
                .setValue(DoubleValue.newBuilder().setValue(value.getValueMicros()).build())
                .setCurrency(StringValue.newBuilder().setValue(value.getCurrencyCode()).build())
                .setPrecision(UInt32Value.newBuilder().setValue(value.getPrecisionType()).build())
                .build();
    }

    // Reads the price fields of an SDK object reflectively; returns null when none is found.
    public static Waterfall.Result.EstimatedPrice extractEstimatedPrice(
            String[] fields,
            Object object
    ) {
        // Any failure, such as a missing field or a value of the wrong type in a cast, is
        // swallowed and the method returns null.
        try {
            // getNestedFieldValue follows the names in fields starting from object; a null result
            // skips straight to returning null.
            Object innerObject = SdkUtils.getNestedFieldValue(fields, object);
            if (innerObject != null) {
                Integer precision = (Integer) SdkUtils.getFieldValue(innerObject.getClass(), "b", innerObject);
                String currency = (String) SdkUtils.getFieldValue(innerObject.getClass(), "c", innerObject);
                Number value = (Number) SdkUtils.getFieldValue(innerObject.getClass(), "d", innerObject);
                Double doubleValue = null;
                if (value != null) {
                    doubleValue = value.doubleValue();
                }

                // A builder is made only if at least one of the three reads found something.
                // Missing parts stay unset, so a found currency alone yields a price holding only
                // currency.
                if (precision != null || currency != null || doubleValue != null) {
                    Waterfall.Result.EstimatedPrice.Builder builder = Waterfall.Result.EstimatedPrice.newBuilder();
                    if (doubleValue != null) {
                        builder.setValue(DoubleValue.newBuilder().setValue(doubleValue).build());
                    }
                    if (currency != null) {
                        builder.setCurrency(StringValue.newBuilder().setValue(currency).build());
                    }
                    if (precision != null) {
                        builder.setPrecision(UInt32Value.newBuilder().setValue(precision).build());
                    }

                    return builder.build();
                }
            }
        } catch (Throwable ignored) {
        }
        return null;
    }
}

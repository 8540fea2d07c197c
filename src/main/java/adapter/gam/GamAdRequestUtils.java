/*
 * Converts between the waterfall protobuf configuration and Google Mobile Ads types. It builds an
 * ad request from an ad unit's request agent and custom targeting. It also turns a paid-event
 * AdValue, or a price object reached by reflection, into a Waterfall EstimatedPrice. All methods
 * are static and keep no state, and each ad class in this package calls createAdRequest inside its
 * load.
 */
package adapter.gam;

import android.text.TextUtils;

import app.view.util.SdkUtils;

import com.explorestack.protobuf.DoubleValue;
import com.explorestack.protobuf.StringValue;
import com.explorestack.protobuf.UInt32Value;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import io.bidmachine.protobuf.Waterfall;

import java.util.Map;

public abstract class GamAdRequestUtils {

    /**
     * Builds a fresh request on each call, so the result depends only on the ad unit passed in.
     */
    public static AdManagerAdRequest createAdRequest(Waterfall.Configuration.AdUnit adUnit) {
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        String requestAgent = adUnit.getRequestAgent();
        // A null or empty agent is skipped, so no agent is set on the request.
        if (!TextUtils.isEmpty(requestAgent)) {
            builder.setRequestAgent(requestAgent);
        }

        Map<String, String> customTargeting = adUnit.getCustomTargetingMap();
        for (Map.Entry<String, String> entry : customTargeting.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Entries with an empty key or value are dropped one at a time instead of failing the
            // whole request; for example {"a":"1","b":""} adds only a=1.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                builder.addCustomTargeting(key, value);
            }
        }
        return builder.build();
    }

    /**
     * Copies the three AdValue fields unchanged into protobuf wrapper messages; a value of 1500000
     * micros becomes 1500000.0, and the precision int goes into the UInt32 wrapper.
     */
    public static Waterfall.Result.EstimatedPrice toEstimatedPrice(AdValue adValue) {
        return Waterfall.Result.EstimatedPrice
            .newBuilder()
            .setValue(DoubleValue.newBuilder().setValue(adValue.getValueMicros()).build())
            .setCurrency(StringValue.newBuilder().setValue(adValue.getCurrencyCode()).build())
            .setPrecision(UInt32Value.newBuilder().setValue(adValue.getPrecisionType()).build())
            .build();
    }

    /**
     * Reads precision, currency and value reflectively from the object found under the given field path.
     */
    public static Waterfall.Result.EstimatedPrice extractEstimatedPrice(String[] names, Object object) {
        try {
            // Walks the field path from object; a null at the end means no price object, and the
            // method falls through to return null.
            Object estimatedPriceObject = SdkUtils.getNestedFieldValue(names, object);
            if (estimatedPriceObject != null) {
                // Field b supplies precision, c currency and d value; d is read as any Number, so
                // an Integer, Long or Double all convert to double.
                Integer b = (Integer) SdkUtils.getFieldValue(estimatedPriceObject.getClass(), "b", estimatedPriceObject);
                String c = (String) SdkUtils.getFieldValue(estimatedPriceObject.getClass(), "c", estimatedPriceObject);
                Number number = (Number) SdkUtils.getFieldValue(estimatedPriceObject.getClass(), "d", estimatedPriceObject);
                Double d = number != null ? number.doubleValue() : null;
                // A price is built only when at least one field is present; missing fields stay
                // unset in the message instead of becoming zero.
                if (b != null || c != null || d != null) {
                    Waterfall.Result.EstimatedPrice.Builder builder = Waterfall.Result.EstimatedPrice.newBuilder();
                    if (d != null) {
                        builder.setValue(DoubleValue.newBuilder().setValue(d).build());
                    }
                    if (c != null) {
                        builder.setCurrency(StringValue.newBuilder().setValue(c).build());
                    }
                    if (b != null) {
                        builder.setPrecision(UInt32Value.newBuilder().setValue(b).build());
                    }
                    return builder.build();
                }
            }
        } catch (Throwable ignored) {}
        // Any reflection or cast failure, errors included, is swallowed above, so callers only
        // ever see null for a missing price.
        return null;
    }
}

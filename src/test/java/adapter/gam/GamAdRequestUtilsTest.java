/*
 * Robolectric tests of GamAdRequestUtils. They check how an Ad Manager request is built from a
 * waterfall ad unit's targeting map, and how an estimated price is made either from a paid AdValue
 * or from a price object found by a field path.
 */
package adapter.gam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import io.bidmachine.protobuf.Waterfall;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GamAdRequestUtilsTest {

    /**
     * Price object shaped as the extractor expects: the assertions read b as the precision, c as
     * the currency and d as the value.
     */
    static class Price {
        Integer b = 2;
        String c = "EUR";
        Long d = 1500000L;
    }

    /**
     * Holds the price under the field name price, the path handed to extractEstimatedPrice.
     */
    static class Response {
        Price price;
    }

    @Test
    public void requestKeepsOnlyCompleteTargetingPairs() {
        // Entries with an empty value or an empty key must both be dropped, leaving only level.
        Map<String, String> targeting = new LinkedHashMap<>();
        targeting.put("level", "12");
        targeting.put("mode", "");
        targeting.put("", "x");
        AdManagerAdRequest request = GamAdRequestUtils.createAdRequest(
            new Waterfall.Configuration.AdUnit("/1/unit", "", targeting));

        assertEquals(Map.of("level", "12"), request.getCustomTargeting());
        assertNull(request.getRequestAgent());
    }

    @Test
    public void pricesComeFromThePaidValueOrTheNestedPriceFields() {
        // AdValue(1, "USD", 2500000) maps field for field, and the value comes out as 2500000.0
        // with no scaling.
        Waterfall.Result.EstimatedPrice paid = GamAdRequestUtils.toEstimatedPrice(new AdValue(1, "USD", 2500000L));
        assertEquals(2500000.0, paid.getValue().getValue(), 0.0);
        assertEquals("USD", paid.getCurrency().getValue());
        assertEquals(1, paid.getPrecision().getValue());

        Response response = new Response();
        response.price = new Price();
        Waterfall.Result.EstimatedPrice found = GamAdRequestUtils.extractEstimatedPrice(new String[]{"price"}, response);
        assertEquals(1500000.0, found.getValue().getValue(), 0.0);
        assertEquals("EUR", found.getCurrency().getValue());
        assertEquals(2, found.getPrecision().getValue());

        // With all three nested fields null there is no price, and a path naming an absent field
        // also gives null instead of throwing.
        response.price.b = null;
        response.price.c = null;
        response.price.d = null;
        assertNull(GamAdRequestUtils.extractEstimatedPrice(new String[]{"price"}, response));
        assertNull(GamAdRequestUtils.extractEstimatedPrice(new String[]{"missing"}, response));
    }
}

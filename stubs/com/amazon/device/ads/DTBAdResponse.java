// Stand-in for Amazon APS: a won bid, its price point and the bundle that renders it.
package com.amazon.device.ads;

import android.os.Bundle;

public class DTBAdResponse {
    final DTBAdSize size;
    final String pricePoint;

    DTBAdResponse(DTBAdSize size, String pricePoint) {
        this.size = size;
        this.pricePoint = pricePoint;
    }

    public Bundle getRenderingBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("amazon_slot_uuid", size.getSlotUUID());
        bundle.putString("amazon_price_point", pricePoint);
        bundle.putInt("amazon_width", size.getWidth());
        bundle.putInt("amazon_height", size.getHeight());
        return bundle;
    }
}

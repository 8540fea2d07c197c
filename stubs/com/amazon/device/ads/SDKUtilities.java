// Stand-in for Amazon APS: reads a bid's encoded price point.
package com.amazon.device.ads;

public class SDKUtilities {
    public static String getPricePoint(DTBAdResponse response) {
        return response.pricePoint;
    }
}

// Stand-in for AppLovin MAX's native ad placer: called members only, doing nothing.
package com.applovin.mediation.nativeAds.adPlacer;

import java.util.Collection;

public class MaxAdPlacer {
    public static void b(MaxAdPlacer placer, int position, Collection<?> positions) {
    }
}

// Stand-in for the IAB Open Measurement SDK's integration partner (com.iab.omid.library.appodeal.adsession.Partner).
package com.iab.omid.library.appodeal.adsession;

public final class Partner {
    private Partner() {
    }

    /**
     * Name and version go unchecked here, while the real SDK throws on a null or empty one.
     */
    public static Partner createPartner(String name, String version) {
        return new Partner();
    }
}

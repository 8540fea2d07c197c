/*
 * Enumerates ad unit kinds as integer codes grouped by the hundreds digit: 1xx interstitial, 2xx
 * native, 3xx video, 4xx banner and 5xx app open. The last two digits often repeat the network's
 * AdPlatform code (Admob 0 gives 100, Facebook 9 gives 109), but not always: Pangle_Interstitial
 * is 111 while Pangle is 12. getByInteger turns a raw code back into a constant and falls back to
 * Unknown.
 */
package com.facebook.appevents.a.cfg;

import java.util.HashMap;
import java.util.Map;

public enum AdType {
    // Interstitial -> 100
    Admob_Interstitial(100),
    Chartboost_Bid_Interstitial(102),
    Unity_Interstitial(105),
    IronSource_Interstitial(107),
    Facebook_Bid_Interstitial(109),
    Pangle_Interstitial(111),
    Pangle_Bid_Interstitial(112),
    Amazon_Bid_Interstitial(113),
    Admob_Bid_Interstitial(114),
    Inmobi_Bid_Interstitial(115),
    Fyber_Interstitial(116),
    Verve_Interstitial(117),
    Bigo_Bid_Interstitial(118),
    Admob_Interstitial_Bidding_bind(119),
    Applovin_MAX_Interstitial(120),
    Applovin_MAX_Pool_Interstitial(121),
    Mintegral_Bid_Interstitial(122),


    // Native -> 200
    Bulldog_Native(206),

    // Video -> 300
    Admob_Video(300),
    Chartboost_Bid_Video(302),
    Unity_Video(305),
    IronSource_Video(307),
    Facebook_Bid_Video(309),
    Pangle_Video(310),
    Pangle_Bid_Video(311),
    Admob_Bid_Video(314),
    Inmobi_Bid_Video(315),
    Fyber_Video(316),
    Verve_Video(317),
    Bigo_Bid_Video(318),
    Admob_Video_bidding_bind(319),
    Applovin_MAX_Video(320),
    Applovin_MAX_Pool_Video(321),
    Mintegral_Bid_Video(322),


    // Banner -> 400
    Admob_Banner(400),
    Chartboost_Bid_Banner(402),
    Facebook_Bid_Banner(403),
    Smaato_Banner(405),
    Pangle_Banner(407),
    Pangle_Bid_Banner(408),
    Amazon_Bid_Banner(413),
    Admob_Bid_Banner(414),
    Inmobi_Bid_Banner(415),
    Fyber_Banner(416),
    Verve_Banner(417),
    Bigo_Bid_Banner(418),
    Admob_Banner_bidding_bind(419),
    Applovin_MAX_Banner(420),
    Applovin_MAX_Pool_Banner(421),
    Mintegral_Bid_Banner(422),

    // App Open
    Admob_AppOpenAds(500),

    Unknown(999);

    private final int type;
    private static final Map<Integer, AdType> lookup = new HashMap<>();

    AdType(int p) { this.type = p; }
    public int getType() { return type; }

    /**
     * An undeclared code returns Unknown. For example, 101 lies in the interstitial range but is
     * not declared, so it gives Unknown.
     */
    public static AdType getByInteger(int type) {

        if (!lookup.containsKey(type)) {
            return Unknown;
        }

        return lookup.get(type);
    }

    static {
        // Built once when the enum class initializes. Every declared code is distinct, so no entry
        // overwrites another.
        for (AdType a : AdType.values())
            lookup.put(a.getType(), a);
    }
}

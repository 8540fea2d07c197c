/*
 * Maps ad networks to integer codes and back. The codes have gaps (1, 4 and 8 are unused), and any
 * code that is not declared resolves to Unknown through a map filled once in the static
 * initializer.
 */
package com.facebook.appevents.a.cfg;

import java.util.HashMap;
import java.util.Map;

public enum AdPlatform {
    Admob(0),
    Chartboost(2),
    Applovin(3),
    Unity(5),
    Bulldog(6),
    IronSource(7),
    Facebook(9),
    Smaato(11),
    Pangle(12),
    Amazon(13),
    Inmobi(15),
    Fyber(16),
    Verve(17),
    Bigo(18),
    MAX(20),
    Mintegral(22),
    Unknown(999);

    private final int platform;
    private static final Map<Integer, AdPlatform> lookup = new HashMap<>();

    AdPlatform(int p) { this.platform = p; }
    public int getPlatform() { return platform; }

    /**
     * An undeclared code, including a negative one, returns Unknown rather than null.
     */
    public static AdPlatform getByInteger(int type) {

        if (!lookup.containsKey(type)) {
            return Unknown;
        }

        return lookup.get(type);
    }

    static {
        for (AdPlatform ad : AdPlatform.values())
            lookup.put(ad.getPlatform(), ad);
    }
}

/*
 * Lists the ad display formats. Each one carries two independent integer codes and a short display
 * name, and both codes have a reverse lookup.
 */
package com.facebook.appevents.a.cfg;

import java.util.HashMap;
import java.util.Map;

public enum AdShowType {
    BANNER(0, 4, "Banner"),
    INTERSTITIAL(1, 1, "Inter"),
    VIDEO(2, 3, "Video"),
    Unknown(999, 999, "Unknown");

    private final int type;
    private final int gbType;
    private final String name;

    private static final Map<Integer, AdShowType> lookup = new HashMap<>();
    private static final Map<Integer, AdShowType> lookupGbType = new HashMap<>();

    AdShowType(int p, int g, String n) { this.type = p;this.gbType = g; this.name = n; }
    public int getType() { return type; }
    public int getGbType() { return gbType; }
    public String getName() { return name; }

    public static AdShowType getByInteger(int type) {

        if (!lookup.containsKey(type)) {
            return Unknown;
        }

        return lookup.get(type);
    }

    /**
     * Looks up by the second code set, where banner is 4, interstitial 1 and video 3. For example,
     * 2 is unused in this set and returns Unknown.
     */
    public static AdShowType getByGbType(int type) {

        if (!lookupGbType.containsKey(type)) {
            return Unknown;
        }

        return lookupGbType.get(type);
    }

    static {
        // Both maps are filled in a single pass. Unknown registers 999 in each map, so looking up
        // 999 returns it directly.
        for (AdShowType st : AdShowType.values()) {
            lookup.put(st.getType(), st);
            lookupGbType.put(st.getGbType(), st);
        }
    }
}
